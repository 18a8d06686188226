#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, compiles the resources with Debian's aapt v1 and
writes Robolectric's test_config.properties. Run by exec-maven-plugin: aapt_build.py <basedir>."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
gen_dir = os.path.join(target, "generated-sources", "aapt")
exploded = os.path.join(target, "aar")


def unpack_classes(aar, classes_dir):
    """Extracts classes.jar and libs/*.jar of one AAR into a class directory."""
    with zipfile.ZipFile(aar) as outer:
        for name in outer.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar_path = os.path.join(exploded, "jars", os.path.basename(aar) + "-" + name.replace("/", "_"))
                os.makedirs(os.path.dirname(jar_path), exist_ok=True)
                with open(jar_path, "wb") as out:
                    out.write(outer.read(name))
                with zipfile.ZipFile(jar_path) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class") or entry.endswith(".kotlin_module"):
                            jar.extract(entry, classes_dir)


def rewrite_values(text):
    """Turns the aapt2-only forms that aapt v1 rejects into ones it reads."""
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", r'<attr name="\1"', text)

    def dedupe(match):
        seen = set()
        lines = []
        for line in match.group(0).split("\n"):
            name = re.search(r"<attr name=\"([^\"]+)\"\s*/>", line)
            if name:
                if name.group(1) in seen:
                    continue
                seen.add(name.group(1))
            lines.append(line)
        return "\n".join(lines)

    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)


def main():
    shutil.rmtree(exploded, ignore_errors=True)
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    res_dirs = [os.path.join(base, "src", "main", "res")]
    packages = []
    referenced_ids = set()
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        unpack_classes(aar, os.path.join(target, "classes"))
        name = os.path.basename(aar)[:-4]
        out = os.path.join(exploded, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r"package=\"([^\"]+)\"", manifest).group(1))
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            referenced_ids.update(re.findall(r"@id/([A-Za-z0-9_]+)", text))
            if os.path.basename(os.path.dirname(path)).startswith("values"):
                with open(path, "w", encoding="utf-8") as f:
                    f.write(rewrite_values(text))
        res_dirs.append(res)
    ids_res = os.path.join(exploded, "ids-res", "values")
    os.makedirs(ids_res)
    with open(os.path.join(ids_res, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for name in sorted(referenced_ids):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    res_dirs.append(os.path.dirname(ids_res))

    test_aars = set(map(os.path.basename, glob.glob(os.path.join(target, "aars", "*.aar"))))
    for aar in sorted(glob.glob(os.path.join(target, "test-aars", "*.aar"))):
        if os.path.basename(aar) not in test_aars:
            unpack_classes(aar, os.path.join(target, "test-classes"))

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
               "--extra-packages", ":".join(sorted(set(packages))),
               "-J", gen_dir, "-F", os.path.join(target, "resources.ap_"),
               "-A", os.path.join(base, "src", "main", "assets"), "-I", framework]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    # The first commit's own R classes stay the compiled ones.
    for checked_in in ("com/midavo/internet/browser/R.java", "androidx/cardview/R.java"):
        os.remove(os.path.join(gen_dir, checked_in))

    config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src", "main", "assets"))
        f.write("android_custom_package=com.midavo.internet.browser\n")


main()
