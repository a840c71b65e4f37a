#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs' classes onto the class path,
# makes R with aapt from the app's and the AARs' resources, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-res" "$T/generated-sources/r"

# unpack <aar> <classes dir>: its classes.jar and libs/*.jar, each Kotlin module file kept apart
unpack() {
  local aar=$1 dest=$2 name work
  name=$(basename "$aar" .aar)
  work="$T/aar-unpacked/$name"
  rm -rf "$work"; mkdir -p "$work"
  unzip -qo "$aar" -d "$work"
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$dest" -x 'META-INF/*.kotlin_module' 2>/dev/null || [ $? -eq 11 ]
    for module in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$jar" "$module" > "$dest/META-INF/$name-$(basename "$jar" .jar).kotlin_module"
    done
  done
}

mkdir -p "$T/classes/META-INF" "$T/test-classes/META-INF"
packages=(com.phone580.fzsproductsdk)
resdirs=()
for aar in "$T"/aar/runtime/*.aar; do
  unpack "$aar" "$T/classes"
  name=$(basename "$aar" .aar)
  work="$T/aar-unpacked/$name"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
  # a library whose classes read its own R gets that R from the app's resource table
  if [ -f "$work/classes.jar" ] && { unzip -p "$work/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\\$"; then
    packages+=("$pkg")
  fi
  if [ -d "$work/res" ]; then
    # aapt v1 rejects a few forms that newer AAR resources use: write them the old way.
    cp -r "$work/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
      -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$T/aar-res/$name")
  fi
done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/runtime/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S src/main/res "${resdirs[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/$T/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.ralterix.android.moneysavehelper
EOF
