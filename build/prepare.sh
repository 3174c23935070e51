#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the AARs that Maven leaves off the class path
# into target/classes, makes R with Debian's aapt, and writes what the Robolectric tests read
# (the resource config, a hosts file and a certificate for the app's fixed HTTPS hosts).
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=com.xinhuamm.basic.me:com.xinhuamm.basic.subscribe
printf '%s\n' 'rule android.support.v4.app.Fragment androidx.fragment.app.Fragment' \
  'rule android.support.v4.app.** androidx.core.app.@1' 'rule android.support.annotation.** androidx.annotation.@1' > $t/jarjar.rules
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  if [[ $aar == */arouter-api-* ]]; then # its classes still call the old support library
    java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process $t/jarjar.rules "$d/classes.jar" "$d/androidx.jar"
    mv "$d/androidx.jar" "$d/classes.jar"
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -qo "$jar" -d $t/classes -x 'META-INF/*'; fi
  done
  if [[ -d $d/res ]]; then
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + # aapt v1 lacks <id>
    res+=(-S "$d/res")
  fi
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay --no-version-vectors -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$pkgs" -J $t/generated-sources/r -F $t/app.ap_
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$PWD/$t/app.ap_" \
  android_custom_package=app.telvofen > $t/test-classes/com/android/tools/test_config.properties
hosts="app.city-news.example www.news-cloud.example pub-oss.news-cloud.example pub-test-oss.news-cloud.example signapi.news-cloud.example"
echo "127.0.0.1 localhost $hosts" > $t/hosts
if [[ ! -f $t/test.p12 ]]; then
  keytool -genkeypair -keystore $t/test.p12 -storetype PKCS12 -storepass changeit -alias local -keyalg RSA \
    -dname CN=localhost -validity 3650 -ext "SAN=dns:${hosts// /,dns:}" 2>/dev/null
fi
