#!/usr/bin/env bash
# Builds what the Android toolchain would: the AARs' classes go to target/classes, and Debian's
# aapt links src/main/res with every AAR's res into R classes and the resources apk Robolectric reads.
# Usage: android-res.sh <basedir> <local maven repository>
set -euo pipefail
base=$1; repo=$2
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
fonts=/usr/share/fonts/opentype/mplus
rm -rf "$t/aar-x" "$t/res-extra" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/res-extra/font" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
# Served AARs whose POM imports a BOM the registry lacks are fetched without their POM's graph.
cp "$repo"/com/github/skydoves/landscapist-*/2.3.4/*.aar "$t/aar/"

pkgs=(); resdirs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar); x=$t/aar-x/$name
  mkdir -p "$x"; unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    pkgs+=("$pkg"); resdirs+=(-S "$x/res")
    # aapt (v1) refuses three forms the AARs use: bare <id/>, formats on android: attrs, and lStar.
    find "$x/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e '/android:lStar/d'
  fi
done

# Fonts: copies of Debian's M+ under the names the code gives.
cp "$fonts/Mplus1-Medium.otf" "$t/res-extra/font/mplus_rounded_medium.otf"
cp "$fonts/Mplus1-Bold.otf" "$t/res-extra/font/mplus_rounded_bold.otf"
cp "$fonts/Mplus1-ExtraBold.otf" "$t/res-extra/font/mplus_rounded_extrabold.otf"

extra=$(IFS=:; echo "com.brinetia.ui:${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -S "$t/res-extra" "${resdirs[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brinetia.hex
PROPS
