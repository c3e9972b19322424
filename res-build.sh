#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after dependency:copy-dependencies filled target/aar/{main,test}:
# unzips AARs, puts their classes into target/(test-)classes, runs aapt v1, writes Robolectric's test_config.properties.
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}; APP_PKG=${3:?package}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED=$OUT/aar-exploded; GEN=$OUT/generated-sources/r
rm -rf "$EXPLODED" "$GEN"; mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes"
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$EXPLODED/$scope/$name
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    [ $scope = main ] || continue
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    # an AAR whose R.txt is non-empty may reference its own R class: generate one for its package
    if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
    fi
  done
done
ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
