#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries onto the class paths and
# makes R with Debian's aapt from the app's res and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/generated-test-config/com/android/tools

res_args=()
packages=()
for aar in $T/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -qo "$aar" -d "$dir"
    # AARs that only the tests bring (androidx.test:monitor) go to the test classes.
    dest=$T/classes
    [ -e "$T/aars/main/$name.aar" ] || dest=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    if [ -e "$T/aars/main/$name.aar" ] && [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$extra"
# The project keeps its own Manifest.java; aapt's copy would clash with it.
rm -f $T/generated-sources/r/com/nortavex/yazdTakhfif/Manifest.java

cat > $T/generated-test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.nortavex.yazdTakhfif
PROPS
