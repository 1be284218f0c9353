#!/usr/bin/env bash
# Unpacks each AAR (copied to target/aars by maven-dependency-plugin), puts its classes.jar on the class
# path, then runs Debian's aapt over the app's resources and the AARs' resources: it writes
# org.galvator.R, the libraries' R classes and target/resources.ap_, which Robolectric loads.
set -euo pipefail
aars=$1 generated=$2 target=$3
base=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$generated" "$target/classes"
res=() packages=()
for file in "$aars"/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null || true
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
# The data-binding runtime stand-in reads its ids (dataBinding, textWatcher) from its own R.
packages+=(androidx.databinding.library)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    "${assets[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$generated" -F "$target/resources.ap_"
