# Unpacks the AARs copied to the build folder's aar/, puts their classes into classes/, links all
# res/ with aapt (v1) into app.ap_, compiles R for the app and each library, and tells Robolectric.
set -e
T=${1:-$PWD/target} S= P=
A=$T/aar
if [ -f $T/app.ap_ ] && [ -z "$(find pom.xml $0 src/main/AndroidManifest.xml src/main/res src/main/assets -newer $T/app.ap_)" ]
then rm -f $A/*.aar; exit; fi
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d; rm $f
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
done
for d in $A/*/; do
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P=$P:$(sed -n '/package=/{s/.*package="\([^"]*\).*/\1/p;q}' $d/AndroidManifest.xml)
done
# aapt2-only forms -> aapt v1: <id>, format= on android: attrs, forward "@id/", % dimens; and drop
# -v30+ resources, which may name API 30+ framework resources (framework-res is API 29)
find $A -path '*/res/*/*.xml' | xargs sed -i -e 's#<id name=#<item type="id" name=#' \
  -e 's#<attr format="[a-z|]*" name="android:#<attr name="android:#' -e 's#"@id/#"@+id/#g' \
  -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#'
rm -rf $A/*/res/*-v3[0-9]* $T/gen
mkdir -p $T/gen $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $T/gen -F $T/app.ap_
# classes compiled against the old ids would keep them: have them compiled again
rm -rf $T/classes/com/ce/android/base/app
javac -nowarn -proc:none -d $T/classes $(find $T/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ce.android.base.app\n' \
  $PWD/src/main/AndroidManifest.xml $T/app.ap_ > $T/test-classes/com/android/tools/test_config.properties
