#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): puts each AAR's classes on the class path
# (the tests' own AARs on the test class path; arguments: AARs, build dir, test-scope AARs)
# and makes R for the app and every AAR with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${2:-target}; mkdir -p $T/aars $T/classes $T/generated-sources/r
res=(-S src/main/res); pkgs=(com.evvovik.android.stock.style com.evvovik.android.stock.impl com.wellebex.quotewidget com.evvovik.strategy.libmvp)
IFS=':' read -ra aars <<< "${1:-}"
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# AARs only the tests use (androidx.test for Robolectric): their classes go to the test class path.
mkdir -p $T/test-classes
IFS=':' read -ra taars <<< "${3:-}"
for aar in "${taars[@]}"; do
  case ":${1:-}:" in *":$aar:"*) continue;; esac
  [ -f "$aar" ] && unzip -q -o -p "$aar" classes.jar > $T/test-aar.jar && unzip -q -o $T/test-aar.jar -d $T/test-classes
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
