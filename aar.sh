#!/usr/bin/env bash
# Unpacks the AARs in target/aar: classes into target/classes; res linked with the app's into
# target/app.apk for Robolectric, with R.java for each package. Debian's framework-res.apk is API 29:
# the libraries' few resources of later APIs are left out or renamed below.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/flat $T/generated-sources/r
mkdir -p $T/aar-x $T/flat $T/generated-sources/r $T/classes
R=() PKGS=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar) d=$T/aar-x/$n
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x "META-INF/*" 2>/dev/null || true
  done
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v31
  # aapt2 10 knows no <macro>: put each macro's value where it is used.
  find "$d/res" -name '*.xml' -exec grep -l macro {} + | xargs -r perl -0pi -e '
    BEGIN { for my $f (glob("'"$d"'/res/values/*.xml")) { open F, $f; local $/; $_ = <F>;
      $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
    s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro [^>]*>[^<]*<\/macro>//g'
  # android:lStar is API 31: keep its styleable field under the same name as an own attribute.
  sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' "$d"/res/values/*.xml 2>/dev/null || true
  aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
  R+=(-R $T/flat/$n.zip)
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/app.apk -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${R[@]}" -R $T/flat/app.zip -A src/main/assets --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
