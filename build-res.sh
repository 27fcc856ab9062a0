#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go into target/classes,
# their res/ into one resource package with the app's, target/app.apk, that Robolectric loads.
# aapt writes the R class of each library package to target/r; the app keeps its own R.java.
set -e
cd target
S=() P=()
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -q "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
P=$(IFS=:; echo "${P[*]}")
rm -rf r && mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J r \
  --custom-package androidx.appcompat --extra-packages "$P"
