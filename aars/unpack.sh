#!/usr/bin/env bash
# Unpacks each AAR copied to target/aar: its classes.jar into target/classes, its res folder into
# target/res/NAME (values*/values.xml renamed per library, else aapt sees a duplicate file), and its
# package name into target/packages.txt (aapt's --extra-packages).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf res work && mkdir -p classes res work
: > packages.txt
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "work/$name" && mkdir -p "work/$name"
  unzip -q -o "$aar" -d "work/$name"
  [ -f "work/$name/classes.jar" ] && unzip -q -o "work/$name/classes.jar" -d classes -x 'META-INF/*'
  # Kotlin resolves top-level declarations (core-ktx extensions) through META-INF/*.kotlin_module.
  [ -f "work/$name/classes.jar" ] && { unzip -q -o "work/$name/classes.jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; }
  if [ -d "work/$name/res" ] && [ -n "$(ls -A "work/$name/res")" ]; then
    cp -r "work/$name/res" "res/$name"
    for f in res/"$name"/values*/values.xml; do
      [ -f "$f" ] && mv "$f" "$(dirname "$f")/values-$name.xml"
    done
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "work/$name/AndroidManifest.xml" | head -1 >> packages.txt
done
