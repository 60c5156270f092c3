#!/usr/bin/env bash
# Lays out the sources to compile (src/main/java and stubs/ as links, stubs/test being the tests', less the paths given in $1) and
# builds R and the resource table with Debian's aapt from src/main/res and the AARs' res folders.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$app"); target="$app/target"
rm -rf "$target/sources" "$target/generated-sources/r"
mkdir -p "$target/sources" "$target/generated-sources/r"
cp -rs "$root/src/main/java/." "$target/sources/"
[ -d "$root/stubs" ] && cp -rs "$root/stubs/." "$target/sources/" && rm -rf "$target/sources/test"
for path in $1; do rm -rf "$target/sources/$path"; done
res=()
for dir in "$root"/aars/target/res/*; do res+=(-S "$dir"); done
packages=$( (cat "$root/aars/target/packages.txt"; cat "$app/r-packages.txt") | sort -u | paste -sd:)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/app.apk"
