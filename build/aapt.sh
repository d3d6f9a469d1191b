#!/bin/sh
# Runs in Maven's generate-sources phase, after the AARs are copied into target/aar/: unpacks each,
# puts its classes.jar on the class path (target/classes) and makes R with Debian's aapt, for the
# app and for every library package, from the app's res/ and each AAR's res/. Classes that the
# JVM would not load as they are get patched first (build/PatchClasses.java).
set -e
framework=$1
target=target
mkdir -p $target/classes $target/generated-sources/r
res=""
packages=""
for file in $target/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then
        unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$aar/classes" 2>/dev/null
        case $aar in
            */io.github.scwang90.*) patch=jetify ;;
            */com.umeng.umsdk.*) patch=java6 ;;
            *) patch= ;;
        esac
        [ -n "$patch" ] && java -cp $target/tools/asm.jar:$target/tools/asm-commons.jar build/PatchClasses.java $patch "$aar/classes"
        cp -r "$aar/classes/." $target/classes/
    fi
    if [ -d "$aar/res" ]; then
        # Debian's aapt rejects <id name="x"/> in values: write it as an item
        find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
        res="$res -S $aar/res"
        packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I "$framework" -J $target/generated-sources/r -F $target/resources.ap_ ${packages:+--extra-packages $packages}
