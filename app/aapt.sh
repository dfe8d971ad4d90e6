#!/usr/bin/env bash
# Compiles the app's resources with the AARs' resources through Debian's aapt: the R classes of the
# app, of every package whose R the code imports and of the AARs, and the resource package that
# Robolectric loads (named in test_config.properties on the test class path).
set -euo pipefail
root=$1
target=$2
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=()
packages=(com.rainy.dialog com.google.android.exoplayer2.ui com.welsalia.stop.watch com.welsalia.kjzl.apis com.welsalia.base com.rainy.launcher_select_image
          com.huawei.hms.audioeditor.ui com.huawei.hms.videoeditor.ui com.huantansheng.easyphotos)
for dir in "$root"/aars/target/aar-res/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ralvenex.liandianqi
PROPS
