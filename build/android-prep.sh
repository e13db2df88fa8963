#!/usr/bin/env bash
# Prepares an Android app for a plain-Maven (javac/kotlinc + Robolectric) build:
#  1. explodes every AAR that maven-dependency-plugin copied to target/aars/{main,test}
#  2. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. copies each AAR's res/ with small filters so that Debian's aapt (v1, API 29) accepts it
#  4. runs aapt: R.java for the app package + every library package, and target/resources.ap_
#  5. writes com/android/tools/test_config.properties for Robolectric (binary resources)
#  6. copies src/main/java and stubs/libs to target/src-main, less the files in build/left-out.txt
# Usage: android-prep.sh <basedir> <app.package> [excluded.pkg:...]
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); APP_PKG=$2; EXCLUDE=${3:-}
T=$BASEDIR/target
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXPL=$T/aar-exploded; RES=$T/aar-res; GEN=$T/generated-sources/aapt
SYM=$T/aapt-symbols
rm -rf "$EXPL" "$RES" "$GEN" "$SYM"; mkdir -p "$EXPL" "$RES" "$GEN" "$SYM" "$T/classes" "$T/test-classes"

unzip_classes() { # $1 = exploded AAR dir, $2 = class output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$2" || [ $? -eq 1 ]   # 1 = warnings only (e.g. an empty jar)
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
  return 0
}

filter_res() { # $1 = src res dir, $2 = dst res dir
  cp -r "$1"/. "$2"/
  # Only rewrites that keep the meaning; aapt2 (AGP) accepts these forms, aapt (v1) does not:
  # F1: forward references "@id/x" to an id declared further down a layout -> "@+id/x"
  find "$2" -path '*/layout*/*.xml' -type f -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  # F2: short form <id name="x"/> -> <item type="id" name="x"/>
  # F3: an android: attr given a format inside a declare-styleable -> plain reference to it
  # F4: a fraction in <dimen>30%</dimen> -> <item type="dimen">30%</item>
  find "$2" -path '*/values*/*.xml' -type f -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
      {} +
}

SARGS=(); LIBDIRS=()
for scope in main test; do
  for aar in "$T/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$EXPL/$scope/$name
    mkdir -p "$dir"; unzip -qq -o "$aar" -d "$dir"
    if [ $scope = main ]; then unzip_classes "$dir" "$T/classes"; else unzip_classes "$dir" "$T/test-classes"; fi
    [ $scope = main ] || continue
    LIBDIRS+=("$dir")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      mkdir -p "$RES/$name"; filter_res "$dir/res" "$RES/$name"; SARGS+=(-S "$RES/$name")
    fi
  done
done

APPRES=(); ASSETS=()
# the app's own res goes first (it wins over the libraries) and gets the same filters, in a copy
if [ -d "$BASEDIR/src/main/res" ]; then mkdir -p "$RES/_app"; filter_res "$BASEDIR/src/main/res" "$RES/_app"; APPRES=(-S "$RES/_app"); fi
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${APPRES[@]}" "${SARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$SYM" \
  -F "$T/resources.ap_"

# One R class per library package, like AGP: the symbols of the library's R.txt with the app's final ids.
# (aapt's --extra-packages would also work, but writes the whole app R for each of ~70 packages: ~170 MB of Java.)
NLIB=0; MISSING=0; declare -A PKGRTXT=()
for dir in "${LIBDIRS[@]}"; do
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] || continue
  [ "$pkg" = "$APP_PKG" ] && continue
  case ":$EXCLUDE:" in *":$pkg:"*) continue;; esac
  PKGRTXT[$pkg]+="$dir/R.txt "
done
for pkg in "${!PKGRTXT[@]}"; do
  out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  cat ${PKGRTXT[$pkg]} | awk '!seen[$2 " " $3]++' | awk -v pkg="$pkg" -v miss="$SYM/missing.txt" '
    FNR==NR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3]=v; next }
    { k=$2 " " $3
      # a symbol the merged resources lack: id 0; a styleable index -1, so that a use fails loudly
      if (k in val) v=val[k]; else { print pkg ": " $0 >> miss; v = ($1=="int[]") ? "{ }" : ($2=="styleable" ? "-1" : "0") }
      if ($1=="int[]") line="    public static final int[] " $3 " = " v ";"
      else             line="    public static final int " $3 " = " v ";"
      if (!($2 in body)) order[++n]=$2
      body[$2]=body[$2] line "\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (i=1;i<=n;i++) { t=order[i]; print "  public static final class " t " {\n    private " t "() {}"; printf "%s", body[t]; print "  }" }
          print "}" }' "$SYM/R.txt" - > "$out"
  NLIB=$((NLIB+1))
done
[ -f "$SYM/missing.txt" ] && MISSING=$(wc -l < "$SYM/missing.txt")

SRC=$T/src-main; rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASEDIR/src/main/java"/. "$SRC"/
[ -d "$BASEDIR/stubs/libs" ] && cp -r "$BASEDIR/stubs/libs"/. "$SRC"/
if [ -f "$BASEDIR/build/left-out.txt" ]; then
  { grep -vE '^[[:space:]]*(#|$)' "$BASEDIR/build/left-out.txt" || true; } | while read -r f; do rm -rf "${SRC:?}/$f"; done
fi

CFG=$T/generated-test-resources/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(ls "$T/aars/main" | wc -l) main AARs, $(ls "$T/aars/test" 2>/dev/null | wc -l) test AARs; R for $APP_PKG + $NLIB library packages; $MISSING library symbols not in the app's resources (see target/aapt-symbols/missing.txt)"
