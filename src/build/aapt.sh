#!/usr/bin/env bash
# Resource step of the Maven build (run by antrun in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes), rewrites the few aapt2-only constructs aapt1 can't read, links all resources
# with Debian's aapt into R.java files and target/app.ap_, and points Robolectric at the result.
# Usage: aapt.sh BASEDIR TARGETDIR ANDROID_ALL_JAR
set -euo pipefail
BASE=$1; T=$2; ALL=$3
FW=/usr/share/android-framework-res/framework-res.apk
B=$BASE/src/build
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*' -d "$T/classes" || [ $? -eq 11 ]   # 11: jar holds only META-INF
  done
  [ -d "$d/res" ] && python3 "$B/fixres.py" "$d/res"
  touch "$d/.done"
done

RES=(); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && ! grep -qx "$p" "$B/r-skip.txt" && [ -d "$d/res" ] && PKGS+=("$p")
done
python3 "$B/fixres.py" --ids "$T/aar-ids/res" "$T"/aar/*/res
python3 "$B/androidstub.py" "$FW" "$ALL" "$T/android-stub" "$T"/aar/*/res "$BASE/src/main/res"
aapt package -f -x -M "$T/android-stub/AndroidManifest.xml" -S "$T/android-stub/res" -F "$T/android-stub.apk"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"   # AAR assets (e.g. phone-number metadata) + the app's
for a in "$T"/aar/*/assets "$BASE/src/main/assets"; do if [ -d "$a" ]; then cp -r "$a/." "$T/merged-assets/"; fi; done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" -S "$T/aar-ids/res" "${RES[@]}" \
  -A "$T/merged-assets" -I "$T/android-stub.apk" -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$EXTRA" > "$T/aapt.log" 2>&1 || rc=$?
grep -v -e 'has no default translation' -e 'For resource 0x01' -e 'entry count inconsistent' -e '^ *$' "$T/aapt.log" || true
[ $rc -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit 1; }
[ -f "$B/retype.py" ] && python3 "$B/retype.py" "$T/app.ap_" "$T/generated-sources/r"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$T/merged-assets
android_custom_package=com.melbenix.sawa
PROPS
