#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run by the pom in generate-sources:
# unpack the AARs' classes, make R and the resource apk with aapt, write Robolectric's test config,
# and build the LAME JNI wrapper. Usage: android-build.sh <build dir> <java home>
set -euo pipefail
out=$1
java_home=$2
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# Each AAR goes into its own folder; its classes (and any jars in libs/) onto the class path.
unpack() {
    local kind=$1 classes=$2 aar dir
    mkdir -p "$classes"
    find "$out/aars/$kind" -name '*.aar' 2>/dev/null | sort | while read -r aar; do
        dir="$out/aar/$kind/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        true
    done
}
unpack main "$out/classes"
unpack test "$out/test-classes"

# R for the app and the library packages that read their own R; the app's resources win.
res_args=(-S "$base/src/main/res" -S "$base/stubs/res")
for dir in "$out"/aar/main/*/res; do
    [ -d "$dir" ] && res_args+=(-S "$dir")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.mediacompat:com.github.machinarius.preferencefragment \
    -J "$out/generated-sources/r" -F "$out/bootleg.ap_"

# Robolectric reads the manifest and the resource apk from here.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/bootleg.ap_
android_custom_package=com.welvorix.bootleg
EOF

# The LAME encoder's JNI wrapper, linked against Debian's shared libmp3lame.
mkdir -p "$out/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/native/libmp3lame.so" "$base"/src/main/c/*.c -lmp3lame -lm -Wl,-z,defs
