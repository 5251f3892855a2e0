#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, makes the R classes with Debian's aapt and writes Robolectric's resource config.
set -e
cd target
rm -rf exploded r
mkdir -p exploded r classes test-classes/com/android/tools
res=""
pkgs=""
for aar in aar/*.aar; do
  d=exploded/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither aapt2's <id name="x"/> nor the API 31 attribute android:lStar.
    [ ! -f "$d/res/values/values.xml" ] || sed -i -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' "$d/res/values/values.xml"
    res="$res -S $d/res"
  fi
  pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages "$pkgs" -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
cat > test-classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.ap_
android_custom_package=com.cyleto.slot.gaming
CONFIG
