#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class path and links the Android resources with Debian's aapt2,
# making R classes, the resource apk and Robolectric's test_config.properties.
# Usage: build-resources.sh <project dir> <build dir>
set -euo pipefail
P=$1
B=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/aar" "$B/classes" "$B/res-zips" "$B/generated-sources/r" "$B/assets" "$B/test-classes/com/android/tools"

packages="com.mopub.mobileads"
libs=()
for aar in "$B"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$B/aar/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then
                unzip -q -o "$jar" -d "$B/classes"
            fi
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$B/res-zips/$name.zip"
        fi
        touch "$dir/.done"
    fi
    if [ -f "$B/res-zips/$name.zip" ]; then
        libs+=(-R "$B/res-zips/$name.zip")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done

rm -f "$B/app-res.zip"
aapt2 compile --dir "$P/src/main/res" -o "$B/app-res.zip"
echo "com.obmerio.apps.rngandroid:id/container = 0x7f0a00ae" > "$B/stable-ids.txt"
rm -rf "$B/generated-sources/r.new"
mkdir -p "$B/generated-sources/r.new"
aapt2 link --auto-add-overlay -I "$FRAMEWORK" \
    --manifest "$P/src/main/AndroidManifest.xml" \
    --java "$B/generated-sources/r.new" \
    --extra-packages "$packages" \
    --stable-ids "$B/stable-ids.txt" \
    -A "$B/assets" \
    -o "$B/resources.ap_" \
    "${libs[@]}" -R "$B/app-res.zip"

# Recompile R only when it changed.
if ! diff -rq "$B/generated-sources/r.new" "$B/generated-sources/r" > /dev/null 2>&1; then
    rm -rf "$B/generated-sources/r"
    mv "$B/generated-sources/r.new" "$B/generated-sources/r"
    find "$B/generated-sources/r" -name R.java > "$B/r-sources.txt"
    javac -nowarn -proc:none -d "$B/classes" @"$B/r-sources.txt"
else
    rm -rf "$B/generated-sources/r.new"
fi

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.obmerio.apps.rngandroid
PROPS
