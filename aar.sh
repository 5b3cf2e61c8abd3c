# Run by Maven: unpacks target/aar's AARs, then aapt makes R, R2 (its copy) and resources.ap_.
set -e
cd target
res= pk=com.fenvobex.commonlib
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pk=$pk:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages $pk
r=generated-sources/r/com/fenvobex/commonqiye
sed 's/class R /class R2 /' $r/R.java > $r/R2.java
