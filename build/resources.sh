#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, resources for aapt) and makes R and the resource
# package with Debian's aapt. Run by Maven at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
rm -rf $t/aar-x && mkdir -p $t/aar-x $t/classes $t/test-libs $t/generated-sources/r
res=(); pkgs=com.norletor.haowujiayi.core
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$t/aar-x/$n
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  dest=$t/classes
  case "$n" in androidx.test*|*espresso*) dest=$t/test-libs ;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/haowujiayi.ap_ --extra-packages "$pkgs"
