#!/usr/bin/env bash
# Android build steps that Maven lacks, run before compiling. Arguments: the target folder and
# framework-res.apk. Each AAR that Maven copied to target/aar gives its classes.jar and libs/*.jar
# to target/classes, and its R.txt becomes an R class in its manifest's package. aapt makes the
# app's resource apk and R from src/main, and Robolectric gets test_config.properties naming them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1 framework=$2
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
for aar in "$target"/aar/*/*.aar; do
  tmp=$(mktemp -d)
  unzip -qo "$aar" classes.jar 'libs/*.jar' R.txt AndroidManifest.xml -d "$tmp" || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)
  if [ -s "$tmp/R.txt" ] && [ -n "$pkg" ]; then
    mkdir -p "$gen/${pkg//.//}"
    awk -v pkg="$pkg" '
      { field = $3; $1 = $1; value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
        if (!($2 in body)) order[n++] = $2
        body[$2] = body[$2] "    public static " $1 " " field " = " value ";\n" }
      END { print "package " pkg ";\npublic final class R {"
            for (i = 0; i < n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
            print "}" }' "$tmp/R.txt" > "$gen/${pkg//.//}/R.java"
  fi
  rm -rf "$tmp"
done
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=org.cocos2dx.cpp
PROPS
