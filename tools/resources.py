#!/usr/bin/env python3
"""Builds the app's resources and puts the Android libraries on the class path (run by Maven).

Maven puts no AAR on a class path and Debian's aapt v1 cannot read every library's resources as
they ship, so this step, run in generate-sources:
  1. unpacks each AAR: its classes.jar and libs/*.jar into target/classes (test AARs into
     target/test-classes), its res into a copy rewritten for aapt v1;
  2. builds target/android-supplement.apk, a package "android" that declares each public android.R
     entry of the android-all jar that framework-res.apk (API 29) lacks, with its real id;
  3. runs aapt over the app's res and the libraries' res: target/resources.ap_, target/R.txt and
     R.java for the app and the packages its code imports R from;
  4. writes an R class for every AAR package, with the AAR's names and the merged values.

Arguments: <aar list> <test aar list> <android-all jar> <framework-res.apk>; the lists are files
holding class paths, as maven-dependency-plugin's build-classpath writes them.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
WORK = os.path.join(TARGET, "aar")
GEN = os.path.join(TARGET, "generated-sources", "r")
APP_RES = os.path.join(BASE, "src", "main", "res")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
# Packages whose R the app's own code imports; aapt writes R for each of them
APP_R_PACKAGES = ["com.karumi.dexter", "ir.sellera.devtools", "org.belrotro.mapsdk"]


def read_list(path):
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p] if text else []


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(args[:3]) + " ...")
    return result.stdout


def unpack_classes(aar, out):
    """Copies the classes of an AAR (classes.jar and libs/*.jar) into a class folder."""
    with zipfile.ZipFile(aar) as outer:
        for name in outer.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(outer.open(name)) as jar:
                    for entry in jar.infolist():
                        if entry.is_dir() or not entry.filename.endswith(".class"):
                            continue
                        if entry.filename.endswith("module-info.class"):
                            continue
                        dest = os.path.join(out, entry.filename)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(jar.read(entry))


# --- res of the libraries, rewritten for aapt v1 -------------------------------------------------

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def strip_format(match):
        return re.sub(r'\s+format="[^"]*"', "", match.group(0))

    text = re.sub(r'<declare-styleable.*?</declare-styleable>',
                  lambda m: re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>', strip_format, m.group(0)),
                  text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(src, dest, macros):
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        folder = rel.split(os.sep)[0]
        for name in files:
            data = open(os.path.join(root, name), "rb").read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
                data = text.encode("utf-8")
            out = os.path.join(dest, rel, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)


def read_macros(res):
    macros = {}
    for root, _, files in os.walk(res):
        for name in files:
            if name.endswith(".xml") and os.path.basename(root).startswith("values"):
                for key, value in MACRO.findall(open(os.path.join(root, name), encoding="utf-8").read()):
                    macros[key] = value.strip()
    return macros


def unpack_aar(aar):
    """Unpacks an AAR's manifest, R.txt and res; returns (package, folder)."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(WORK, name)
    stamp = os.path.join(folder, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(folder, ignore_errors=True)
        raw = os.path.join(folder, "raw")
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry in ("AndroidManifest.xml", "R.txt") or entry.startswith("res/"):
                    z.extract(entry, raw)
        res = os.path.join(raw, "res")
        if os.path.isdir(res):
            copy_res(res, os.path.join(folder, "res"), read_macros(res))
        open(stamp, "w").close()
    manifest = open(os.path.join(folder, "raw", "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return package, folder


# --- the supplement to framework-res ---------------------------------------------------------

def framework_names(framework):
    names = set()
    for line in run("aapt", "dump", "resources", framework).splitlines():
        match = re.match(r'\s*spec resource 0x[0-9a-f]+ android:([a-z]+)/(\S+):', line)
        if match:
            names.add((match.group(1), match.group(2)))
    return names


def android_r_entries(android_all):
    """Every public android.R entry of the android-all jar: {(type, name): id}."""
    with zipfile.ZipFile(android_all) as z:
        classes = [n[:-6].replace("/", ".") for n in z.namelist()
                   if re.match(r'android/R\$[a-z]+\.class$', n)]
    out = run("javap", "-constants", "-cp", android_all, *classes)
    entries = {}
    kind = None
    for line in out.splitlines():
        match = re.match(r'public final class android\.R\$([a-z]+)', line)
        if match:
            kind = match.group(1)
            continue
        match = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if match and kind and kind != "styleable":
            entries[(kind, match.group(1))] = int(match.group(2)) & 0xffffffff
    return entries


def build_supplement(android_all, framework):
    apk = os.path.join(TARGET, "android-supplement.apk")
    if os.path.exists(apk) and os.path.getmtime(apk) > os.path.getmtime(android_all):
        return apk
    have = framework_names(framework)
    missing = {k: v for k, v in android_r_entries(android_all).items() if k not in have}
    folder = os.path.join(TARGET, "android-supplement")
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(os.path.join(folder, "res", "values"))
    with open(os.path.join(folder, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    public, values = [], []
    for (kind, name), rid in sorted(missing.items(), key=lambda e: e[1]):
        public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
        if kind == "attr":
            values.append('  <attr name="%s"/>' % name)
        elif kind == "style":
            values.append('  <style name="%s"/>' % name)
        elif kind == "string":
            values.append('  <string name="%s"></string>' % name)
        elif kind in ("dimen", "fraction"):
            values.append('  <item type="%s" name="%s">0</item>' % (kind, name))
        elif kind == "color":
            values.append('  <color name="%s">#00000000</color>' % name)
        elif kind == "integer":
            values.append('  <integer name="%s">0</integer>' % name)
        elif kind == "bool":
            values.append('  <bool name="%s">false</bool>' % name)
        else:
            values.append('  <item type="%s" name="%s">@null</item>' % (kind, name))
    with open(os.path.join(folder, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    with open(os.path.join(folder, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(values))
    run("aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
        "-S", os.path.join(folder, "res"), "-F", apk)
    return apk


# --- R classes ------------------------------------------------------------------------------------

def read_symbols(path):
    """R.txt lines by (type, name)."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, merged):
    kinds = {}
    for kind, name in names:
        if (kind, name) in merged:
            kinds.setdefault(kind, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(kinds):
        lines.append("    public static final class %s {" % kind)
        for name in kinds[kind]:
            java_type, value = merged[(kind, name)]
            lines.append("        public static %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(GEN, package.replace(".", os.sep), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    aar_list, test_aar_list, android_all, framework = sys.argv[1:5]
    aars = read_list(aar_list)
    test_aars = [a for a in read_list(test_aar_list) if a not in aars]
    os.makedirs(WORK, exist_ok=True)

    libraries = [unpack_aar(aar) for aar in aars]
    for aar in aars:
        unpack_classes(aar, os.path.join(TARGET, "classes"))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(TARGET, "test-classes"))

    supplement = build_supplement(android_all, framework)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-I", framework, "-I", supplement, "-J", GEN,
               "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", TARGET,
               "--extra-packages", ":".join(APP_R_PACKAGES), "-S", APP_RES]
    for _, folder in libraries:
        if os.path.isdir(os.path.join(folder, "res")):
            command += ["-S", os.path.join(folder, "res")]
    run(*command)

    # Several AARs may share a package: their R holds the names of all of them
    merged = read_symbols(os.path.join(TARGET, "R.txt"))
    names = {}
    for package, folder in libraries:
        symbols = os.path.join(folder, "raw", "R.txt")
        if package not in APP_R_PACKAGES and os.path.exists(symbols):
            names.setdefault(package, {}).update(read_symbols(symbols))
    for package, symbols in names.items():
        write_r(package, symbols, merged)


if __name__ == "__main__":
    main()
