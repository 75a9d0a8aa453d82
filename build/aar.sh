#!/usr/bin/env bash
# Android resources under Maven: unpacks the AARs that maven-dependency-plugin gathered into target/aar/files,
# puts their classes on the class path (target/classes), links the app's and the AARs' resources and assets with
# Debian's aapt against framework-res (API 29), writes R for every package that the code or an AAR imports,
# and points Robolectric at the linked resources (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_ID=com.teltenex.www
T=target A=target/aar
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
# the R packages the code imports, beside the manifest's own
pkgs=(com.teltenex.www com.alritec.commonlib com.zxy.videolib com.zxy.gensee com.pelvador.uilibs
      com.cyvolio.recorder com.yongchun.library com.pelvador.business)
res=()
for f in $A/files/*.aar; do
  d=$A/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    done
    # Debian's aapt takes no <id name="x"/> in values files: write them as items
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I $FRAMEWORK \
  --rename-manifest-package $APP_ID -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
sed "s/package=\"com.zxy.studentapp\"/package=\"$APP_ID\"/" src/main/AndroidManifest.xml > $T/AndroidManifest.xml
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=com.zxy.studentapp
PROPS
