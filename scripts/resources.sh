#!/usr/bin/env bash
# Unpacks the androidx AARs that initialize copied: the classes of target/aars go to target/classes
# and those of target/test-aars to target/test-classes; the resources of target/aars go into one
# aapt run that writes the R classes and target/resources.ap_.
set -euo pipefail
framework_res=$1
out=target
res_args=() packages=()
unpack() { # aar, folder for its classes
    local dir="$out/aar/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" "$2"
        (cd "$dir" && jar xf "$OLDPWD/$1")
        if [ -f "$dir/classes.jar" ]; then
            (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar" && rm -rf META-INF)
        fi
    fi
}
for aar in "$out"/test-aars/*.aar; do
    unpack "$aar" "$out/test-classes"
done
for aar in "$out"/aars/*.aar; do
    unpack "$aar" "$out/classes"
    dir="$out/aar/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework_res" -J "$out/generated-sources/r" \
    --extra-packages "$extra" -F "$out/resources.ap_"
