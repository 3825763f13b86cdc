#!/bin/bash
# Fetches the libraries (their poms name AARs as jars: nothing transitive) into target/classes, makes R and the
# resource apk with aapt, writes Robolectric's test config.
set -e
cd "$(dirname "$0")"
T=$PWD/target
LIBS="com.android.support:{appcompat-v7,support-compat,support-core-ui,support-core-utils,support-fragment}:26.1.0:aar
com.android.support:{support-media-compat,support-vector-drawable,animated-vector-drawable}:26.1.0:aar
com.android.support:support-annotations:26.1.0:jar com.android.support:multidex:1.0.3:aar
android.arch.lifecycle:runtime:1.0.0:aar android.arch.lifecycle:common:1.0.0:jar android.arch.core:common:1.0.0:jar
com.jakewharton:butterknife:8.8.1:aar com.jakewharton:butterknife-annotations:8.8.1:jar
com.tencent.tinker:{tinker-android-loader,tinker-android-lib}:1.9.6:aar com.tencent.tinker:tinker-commons:1.9.6:jar
com.tencent.bugly:crashreport_upgrade:1.3.5:aar com.tencent.tbs:tbssdk:44286:jar
com.facebook.fresco:{fresco,fbcore,drawee,imagepipeline,imagepipeline-base,nativeimagefilters,nativeimagetranscoder}:1.13.0:aar
com.facebook.soloader:soloader:0.6.0:aar com.parse.bolts:bolts-tasks:1.4.0:jar
com.alibaba:arouter-api:1.5.2:aar com.alibaba:arouter-annotation:1.0.6:jar com.github.satyan:sugar:1.5:aar
com.squareup.okhttp3:okhttp:3.12.13:jar com.squareup.okio:okio:1.15.0:jar androidx.test:monitor:1.8.0:aar"
mkdir -p $T/lib $T/classes $T/r $T/test-classes/com/android/tools
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
  for lib in $(eval echo $LIBS); do
    IFS=: read g a v t <<< $lib
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions>"
    echo '<exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done
  echo '</dependencies></project>'
} > $T/libs.pom
mvn -q -B -f $T/libs.pom dependency:copy-dependencies -Dmdep.prependGroupId -DoutputDirectory=$T/lib
res= pkgs=
for aar in $T/lib/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
for jar in $T/lib/*.jar $T/lib/*/classes.jar $T/lib/*/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d $T/classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res --extra-packages ${pkgs#:} --custom-package com.rs.dhb -J $T/r -F $T/resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.rs.dhb\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.apk > $T/test-classes/com/android/tools/test_config.properties
