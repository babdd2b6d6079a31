#!/bin/sh
# Run by the build: AAR and R classes into target/classes, resources into target/resources.apk.
set -e
M=src/main/AndroidManifest.xml T=target X=target/aar-x
rm -rf $X $T/r-src; mkdir -p $X $T/r-src $T/classes $T/test-classes/com/android/tools
S=; P=; A=; [ -d src/main/assets ] && A="-A src/main/assets"
for a in $T/aar/*.aar; do
  d=$X/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && S="$S -S $d/res"
  [ -d $d/assets ] && A="$A -A $d/assets"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# aapt2-only syntax that aapt v1 rejects: <id name=".."/>, android: attrs re-declared with a format, forward @id refs
sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' $X/*/res/values*/*.xml
sed -i 's#"@id/#"@+id/#g' $X/*/res/layout*/*.xml
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M $M -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r-src -F $T/resources.apk
javac --release 8 -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-src -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.apk" "$PWD/$M" \
  > $T/test-classes/com/android/tools/test_config.properties
