#!/usr/bin/env bash
# Links the app's resources (a copy, with the first commit's R ids pinned by pin-ids.py) with Debian's aapt (see README): unpacks each AAR that Maven copied to
# $B/aars, puts its classes on the class path ($B/classes), links app + AAR resources into
# $B/resources.ap_, writes R for the app (top.lorrenia.caitigame) and each AAR package, and writes
# Robolectric's test_config.properties.
set -euo pipefail
P=$1 B=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aar" "$B/res" "$B/generated-sources/r" && cp -r "$P/src/main/res" "$B/res" && mkdir -p "$B/aar" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
res=() pkgs=()
for a in "$B"/aars/*.aar; do
  d="$B/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes" 
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$B/classes" ; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 needs these three edits of AAR resources
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -name '*.xml' -path '*values*' -exec perl -pi -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 "$P/build-tools/pin-ids.py" "$P/src/main/java" "$B/res" $(printf '%s\n' "${res[@]}" | grep -v '^-S$')
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch -M "$P/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/res" "${res[@]}" -A "$P/src/main/assets" --custom-package top.lorrenia.caitigame \
  --extra-packages "$extra" -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=top.lorrenia.caitigame
PROPS
