#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# runs Debian's aapt over the app's and the AARs' res to make R.java and the resource apk,
# and tells Robolectric where the manifest and that apk are.
set -euo pipefail
out=$(readlink -f "$1")
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/gen-res/values"

unpack() { # aar file, folder its classes go to
    local dir="$out/aar/$(basename "$1" .aar)"
    if [ ! -e "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
        if [ -d "$dir/res" ]; then
            # aapt 1 wants <item type="id"> and no format on a redeclared android: attr
            find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g'
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    true
}

res=(-S "$top/src/main/res")
packages=com.solvario.pod.ecommanager
for aar in "$out"/aars/main/*.aar; do
    unpack "$aar" "$out/classes"
    dir="$out/aar/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
for aar in "$out"/aars/test/*.aar; do
    [ -e "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
done

# Material's layouts use ids before they define them: declare them all up front
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$top/src/main/res" "$out"/aar/*/res 2>/dev/null || true; } \
        | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
    echo '</resources>'
} > "$out/gen-res/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/generated-sources/r" \
    -M "$top/src/main/AndroidManifest.xml" -I "$framework" -F "$out/resources.ap_" \
    "${res[@]}" -S "$out/gen-res" --extra-packages "$packages"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.solvario.makeup
EOF
