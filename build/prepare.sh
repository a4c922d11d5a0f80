#!/usr/bin/env bash
# Build step run by Maven at generate-sources:
#  1. unpacks every AAR dependency: its classes onto target/classes, its res/ for aapt (mended for aapt1);
#  2. runs aapt once: R for the app package and every R package the code imports, and the resource apk Robolectric reads.
set -euo pipefail
out=$1; r_packages=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/aar" "$out/android" "$out/generated-sources/r"

res_args=(-S "$root/src/main/res")
[ -d "$root/stubs/android/res" ] && res_args+=(-S "$root/stubs/android/res")
packages=$r_packages
for aar in $(tr ':' ' ' < "$out/aars.txt"); do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
        if [ -d "$dir/res" ]; then
            # aapt1 does not read some aapt2-era syntax
            find "$dir/res" -name '*$*' | while read -r f; do mv "$f" "${f//\$/x}"; done
            find "$dir/res" -name '*.xml' -exec sed -i -e 's/@\(drawable\|layout\|anim\|animator\|color\)\/\([A-Za-z0-9_]*\)\$\([A-Za-z0-9_]*\)/@\1\/\2x\3/g' \
                -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"\/>/<attr name="\1"\/>/g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        fi
    fi
done

cp "$root/src/main/AndroidManifest.xml" "$out/android/AndroidManifest.xml"
assets=()
if [ -d "$root/src/main/assets" ]; then
    rm -rf "$out/android/assets" && cp -r "$root/src/main/assets" "$out/android/assets"
    assets=(-A "$root/src/main/assets")
else
    mkdir -p "$out/android/assets"
fi
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    --extra-packages "$packages" -F "$out/android/resources.ap_"
# R is compiled here, once, so kotlinc and javac read it as classes
find "$out/generated-sources/r" -name R.java -exec sed -i '/^ *\/\*\*/,/\*\//d' {} +
javac -nowarn -encoding UTF-8 -d "$out/classes" $(find "$out/generated-sources/r" -name R.java)
