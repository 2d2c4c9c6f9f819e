#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path,
# and links app + library resources with Debian's aapt v1.
#   android-res.sh <project basedir> <build dir>
# Inputs : <build>/aar/main/*.aar (compile+runtime AARs), <build>/aar/all/*.aar (all scopes)
# Outputs: <build>/classes/**          classes.jar of every main AAR
#          <build>/test-classes/**     classes.jar of test-only AARs (androidx.test:monitor, ...)
#          <build>/generated-sources/aapt/**/R.java   R for every library package (not the app's)
#          <build>/resources.ap_       resource apk (resources.arsc + binary manifest + res/)
#          <build>/test-classes/com/android/tools/test_config.properties  tells Robolectric about it
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=$(mkdir -p "${2:-$BASE/target}" && cd "${2:-$BASE/target}" && pwd)
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
EXP=$OUT/aar-exploded
GEN=$OUT/generated-sources/aapt
RTMP=$OUT/aapt-r

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$EXP" "$GEN" "$RTMP"
mkdir -p "$EXP" "$GEN" "$RTMP" "$OUT/classes" "$OUT/test-classes"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$APP_RES")
pkgs=()
for aar in "$OUT"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXP/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$OUT/aar/main/$name.aar" ]; then dest=$OUT/classes; main=1; else dest=$OUT/test-classes; main=0; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  if [ "$main" = 1 ]; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt2-only syntax that aapt v1 rejects:
      #  <id name="x"/>                          -> <item type="id" name="x"/>
      #  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>  ("already been defined")
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr[^>]*name="android:/s/[[:space:]]format="[^"]*"//' {} +
      res_args+=(-S "$dir/res")
    fi
    # an R class only for libraries that have resources (non-empty R.txt, or res/ if R.txt is absent)
    if [ -s "$dir/R.txt" ] || { [ ! -e "$dir/R.txt" ] && [ -d "$dir/res" ]; }; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && pkgs+=("$pkg")
    fi
  fi
done
# the project ships some R classes itself (the app's and two library packages): aapt makes them too, to check them
shipped_r=$(cd "$BASE/src/main/java" && find . -name R.java | sed 's#^\./##')
for f in $shipped_r; do pkgs+=("$(dirname "$f" | tr / .)"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd: -)

# aapt v1 resolves @id/x only if an @+id/x came earlier (aapt2 does not care), and checks
# public.xml before it reads layouts: declare every @+id/ of every res dir up front.
IDS=$OUT/aapt-ids/res/values
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "${res_args[$i]}" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/aapt1_ids.xml"
res_args+=(-S "$OUT/aapt-ids/res")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" -I "$FW" \
  -F "$OUT/resources.ap_" -J "$RTMP" --extra-packages "$extra"

# keep the libraries' R.java, but not the ones the project ships
(cd "$RTMP" && find . -name R.java | sed 's#^\./##' | while read -r f; do
  [ -f "$BASE/src/main/java/$f" ] || cp --parents "$f" "$GEN"; done)

# each shipped R.java must carry the ids aapt gave (public.xml pins them): compare int fields
r_fields() {  # prints "class.field value" for every 'int name = value;' of an R.java
  awk '/static final class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") { c = $(i + 1); sub(/[{].*/, "", c) } }
       /static final int [A-Za-z_0-9]+[[:space:]]*=/ {
         line = $0; sub(/.*static final int[[:space:]]+/, "", line); gsub(/[[:space:];}]/, "", line)
         split(line, kv, "="); print c "." kv[1], tolower(kv[2]) }' "$1" | LC_ALL=C sort
}
for f in $shipped_r; do
  shipped=$BASE/src/main/java/$f
  bad=$(LC_ALL=C join -j 1 <(r_fields "$shipped") <(r_fields "$RTMP/$f") | awk '$2 != $3')
  missing=$(LC_ALL=C join -v 1 <(r_fields "$shipped") <(r_fields "$RTMP/$f"))
  if [ -n "$bad$missing" ]; then
    echo "android-res: $shipped disagrees with the linked resources (name shipped aapt):" >&2
    echo "$bad" >&2; [ -n "$missing" ] && echo "not in resources: $missing" >&2
    exit 1
  fi
done

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res: $(ls "$OUT"/aar/all/*.aar | wc -l) AARs, R for ${#pkgs[@]} library packages"
