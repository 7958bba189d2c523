#!/usr/bin/env bash
# Turns the AAR dependencies that Maven copied to target/aars into what the build needs: their
# classes in target/classes, and one Debian aapt run over the app's and every library's res/ that
# writes R.java for all packages and the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=$root/target
x=$out/aar-x
gen=$out/generated-sources/r
mkdir -p "$x" "$gen" "$out/classes/com/android/tools" "$out/robolectric"

res_args=()
packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$x/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name=.../> nor attributes newer than its framework. Layouts stay:
      # Glance's -v31 ones, which it needs from Android 12 on, use only older attributes.
      find "$dir/res" -maxdepth 1 -type d ! -name 'layout-*' -regextype posix-extended -regex '.*-v([3-9][0-9]|[0-9]{3})(-.*)?' -exec rm -rf {} +
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
done

# The resource table is Robolectric's alone: its manifest also declares the activity that Compose
# UI tests show screens in.
sed 's|</application>|    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>|' \
  src/main/AndroidManifest.xml > "$out/robolectric/AndroidManifest.xml"

aapt package -f -m -J "$gen" -F "$out/app.ap_" -M "$out/robolectric/AndroidManifest.xml" -S src/main/res "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk

cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$out/robolectric/AndroidManifest.xml
android_custom_package=com.prinetra.kittytune
PROPS
