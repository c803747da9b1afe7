// The Android build steps that Gradle's Android plugin would otherwise do, run by gmavenplus at generate-sources:
// 1. every resolved AAR is unpacked; its classes.jar takes the AAR's place on the class path (and its libs/*.jar join it);
//    AARs listed in the property android.aarsWithoutPom are fetched without their POM and join them;
// 2. Debian's aapt links src/main/res with the libraries' resources into target/resources.ap_ and writes R classes
//    for com.taltario, org.linphone (same ids) and each library package (its own R.txt symbols);
// 3. src/main/java is mirrored into target/java without the files named in build/excluded-sources.txt,
//    and the mirror plus stubs/ become the compile source roots;
// 4. Robolectric's test_config.properties points at the manifest, the assets and the resources apk.
import groovy.io.FileType
import java.nio.file.*
import java.security.MessageDigest
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def framework = project.properties['framework.res']
def appPackage = 'com.taltario'

def run(List cmd, File dir = null) {
    def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
    if (dir) pb.directory(dir)
    def p = pb.start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n" + out)
    out
}

def classpathHandler(String type) {
    def h = new DefaultArtifactHandler(type)
    h.addedToClasspath = true
    h.extension = type
    h.language = 'java'
    h
}

def addClasspathEntry(String id, File file, String scope = 'compile') {
    def a = new DefaultArtifact('local.android', id, '1', scope, 'jar', null, classpathHandler('jar'))
    a.file = file
    a.resolved = true
    project.@resolvedArtifacts.add(a)
}

// ---- 1. AARs --------------------------------------------------------------------------------------------
def aarRoot = new File(target, 'aars')
def aars = []   // [name, dir, scope]
def aarFiles = project.artifacts.findAll { it.file?.name?.endsWith('.aar') }.collect { a ->
    [name: "${a.groupId}-${a.artifactId}-${a.version}".toString(), file: a.file, scope: a.scope, artifact: a] }
// AARs whose POM Maven can't read (firebase-ui-auth's imports a BOM no registry serves): the property
// android.aarsWithoutPom lists them as group:artifact:aar:version; Maven's repository system fetches
// each file alone, without its POM, and it joins the class path like the others.
def withoutPom = (project.properties['android.aarsWithoutPom'] ?: '').split(/[\s,]+/).findAll { it }
if (withoutPom) {
    def repoSystem = session.container.lookup(org.eclipse.aether.RepositorySystem)
    withoutPom.each { coords ->
        def request = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(coords), project.remoteProjectRepositories, null)
        def found = repoSystem.resolveArtifact(session.repositorySession, request).artifact
        aarFiles << [name: "${found.groupId}-${found.artifactId}-${found.version}".toString(), file: found.file, scope: 'compile']
    }
}
aarFiles.each { aar ->
    def name = aar.name
    def dir = new File(aarRoot, name)
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < aar.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(aar.file, dir)
        stamp.text = aar.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // an AAR without code still needs a jar on the path
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).withCloseable { z ->
            z.putNextEntry(new java.util.zip.ZipEntry('META-INF/MANIFEST.MF')); z.write('Manifest-Version: 1.0\n'.bytes); z.closeEntry() }
    }
    if (aar.artifact) {
        aar.artifact.file = classes
        aar.artifact.artifactHandler = classpathHandler('aar')
    } else {
        addClasspathEntry(name, classes, aar.scope)
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        addClasspathEntry("${name}-${jar.name}", jar, aar.scope)
    }
    aars << [name: name, dir: dir, scope: aar.scope]
}

// ---- 2. resources ---------------------------------------------------------------------------------------
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def resGen = new File(target, 'android')
def rClasses = new File(resGen, 'r-classes')
def apk = new File(resGen, 'resources.ap_')
def mergedAssets = new File(resGen, 'assets')   // the app's assets, then each library's (first wins)

def digest = MessageDigest.getInstance('SHA-256')
def feed = { File f ->
    if (!f.exists()) return
    if (f.isFile()) { digest.update(f.path.bytes); digest.update(f.bytes); return }
    f.eachFileRecurse(FileType.FILES) { digest.update(it.path.bytes); digest.update(Files.getLastModifiedTime(it.toPath()).toString().bytes); digest.update(it.length().toString().bytes) }
}
[manifest, appRes, assets, new File(base, 'build/android.groovy')].each(feed)
aars.each { digest.update(it.name.bytes) }
def fingerprint = digest.digest().encodeHex().toString()
def stampFile = new File(resGen, 'fingerprint')

if (!(stampFile.exists() && stampFile.text == fingerprint && apk.exists() && rClasses.exists())) {
    resGen.deleteDir(); resGen.mkdirs()
    ([assets] + aars.collect { new File(it.dir, 'assets') }).findAll { it.directory }.each { from ->
        from.eachFileRecurse(FileType.FILES) { f ->
            def out = new File(mergedAssets, from.toPath().relativize(f.toPath()).toString())
            if (!out.exists()) { out.parentFile.mkdirs(); Files.copy(f.toPath(), out.toPath()) }
        }
    }
    def filteredRoot = new File(resGen, 'lib-res')
    def publicAndroid = publicFrameworkNames(framework)
    def libs = []   // [package, R.txt]
    aars.each { aar ->
        def res = new File(aar.dir, 'res')
        def man = new File(aar.dir, 'AndroidManifest.xml')
        def pkg = man.exists() ? (man.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
        def rtxt = new File(aar.dir, 'R.txt')
        if (pkg && rtxt.exists() && rtxt.length() > 0) libs << [pkg: pkg, rtxt: rtxt]
        if (res.directory && res.list().length > 0) {
            def out = new File(filteredRoot, aar.name)
            filterLibraryRes(res, out, publicAndroid)
            aar.res = out
        }
    }
    def gen = new File(resGen, 'gen'); gen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', framework, '-J', gen, '-F', apk, '--output-text-symbols', resGen]
    if (mergedAssets.directory) cmd += ['-A', mergedAssets]
    if (appRes.directory) cmd += ['-S', appRes]
    aars.findAll { it.res }.each { cmd += ['-S', it.res] }
    run(cmd)

    // the app's R under both names, then each library's own symbols with the linked ids
    def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
    def src = new File(resGen, 'r-src')
    def write = { String pkg, String text ->
        def f = new File(src, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = text
    }
    write(appPackage, appR.text)
    write('org.linphone', appR.text.replaceFirst(/package [\w.]+;/, 'package org.linphone;'))
    def table = parseRtxt(new File(resGen, 'R.txt'))
    libs.groupBy { it.pkg }.each { pkg, list ->
        if (pkg == appPackage || pkg == 'org.linphone') return
        def symbols = [:]
        list.each { parseRtxt(it.rtxt).each { k, v -> symbols[k] = v } }
        write(pkg, libraryR(pkg, symbols, table))
    }
    rClasses.mkdirs()
    def files = []
    src.eachFileRecurse(FileType.FILES) { files << it.path }
    def javac = javax.tools.ToolProvider.systemJavaCompiler
    def argsFile = new File(resGen, 'r-sources.txt'); argsFile.text = files.join('\n')
    if (javac.run(null, null, null, '-nowarn', '-encoding', 'UTF-8', '-d', rClasses.path, "@${argsFile.path}") != 0)
        throw new RuntimeException('R classes did not compile')
    stampFile.text = fingerprint
}
addClasspathEntry('r-classes', rClasses)

// ---- 3. source mirror -----------------------------------------------------------------------------------
def javaSrc = new File(base, 'src/main/java')
def mirror = new File(target, 'java')
def excludes = new File(base, 'build/excluded-sources.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def matchers = excludes.collect { FileSystems.default.getPathMatcher('glob:' + it) }
def kept = [] as Set
javaSrc.eachFileRecurse(FileType.FILES) { f ->
    def rel = javaSrc.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) return
    kept << rel.toString()
    def dest = new File(mirror, rel.toString())
    if (!dest.exists() || dest.lastModified() != f.lastModified() || dest.length() != f.length()) {
        dest.parentFile.mkdirs()
        Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (mirror.exists()) {
    mirror.eachFileRecurse(FileType.FILES) { f ->
        if (!kept.contains(mirror.toPath().relativize(f.toPath()).toString())) f.delete()
    }
}
project.compileSourceRoots.remove(javaSrc.path)
project.compileSourceRoots.remove(javaSrc.absolutePath)
project.addCompileSourceRoot(mirror.path)
def stubs = new File(base, 'stubs')
if (stubs.directory) project.addCompileSourceRoot(stubs.path)
log.info("android: ${kept.size()} sources mirrored, ${excludes.size()} exclude patterns, ${aars.size()} AARs")

// ---- 4. Robolectric --------------------------------------------------------------------------------------
def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_merged_assets'] = mergedAssets.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPackage
testConfig.withWriter { props.store(it, null) }

// ---- helpers ---------------------------------------------------------------------------------------------
void unzip(File zip, File dir) {
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { inp -> Files.copy(inp, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

// names of android: attributes and resources that API 29's framework exports
Set publicFrameworkNames(String framework) {
    def names = [] as Set
    def dump = run(['aapt', 'dump', 'resources', framework])
    dump.eachLine { line ->
        def m = line =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/([\w.]+): flags=0x40000000/
        if (m.find()) names << "${m.group(1)}/${m.group(2)}".toString()
    }
    names
}

// copies a library's res folder with what aapt v1 and API 29 can't take filtered out
void filterLibraryRes(File res, File out, Set publicAndroid) {
    def macros = [:]
    res.eachFileRecurse(FileType.FILES) { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    res.eachDir { dir ->
        def v = (dir.name =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) > 29) return
        def outDir = new File(out, dir.name); outDir.mkdirs()
        dir.eachFile(FileType.FILES) { f ->
            def dest = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), dest.toPath()); return }
            def text = f.getText('UTF-8')
            macros.each { k, val -> text = text.replace("@macro/${k}\"", "${val}\"").replace(">@macro/${k}<", ">${val}<") }
            if (dir.name.startsWith('values')) {
                text = text.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
                text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item type="dimen" name="$1">$2</item>')
                text = text.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, name ->
                    publicAndroid.contains("attr/${name}".toString()) ? all : '' }
                text = text.replace('<attr name="android:lStar"/>', '<attr name="lStarCompat"/>')
                text = fixStyleables(text)
                if (text.contains('name="lStarCompat"') && !text.contains('<attr name="lStarCompat" format')) {
                    text = text.replaceFirst('<resources([^>]*)>', '<resources$1>\n<attr name="lStarCompat" format="float"/>')
                }
            } else {
                text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name ->
                    publicAndroid.contains("attr/${name}".toString()) ? all : '' }
                text = text.replaceAll(/"@id\/(\w+)"/, '"@+id/$1"')
            }
            dest.setText(text, 'UTF-8')
        }
    }
}

// inside each declare-styleable: one line per attr, and no format= on android: attrs
String fixStyleables(String text) {
    text.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
        def seen = [] as Set
        def lines = body.replaceAll(/<attr\b([^>]*?)(\/?>)/) { a, attrs, end ->
            attrs.contains('name="android:') ? '<attr' + attrs.replaceAll(/\s+format="[^"]*"/, '') + end : a }
        lines = lines.replaceAll(/(?s)<attr\b([^>]*?)(\/>|>.*?<\/attr>)/) { a, attrs, rest ->
            def name = (attrs =~ /name="([^"]+)"/).with { it.find() ? it.group(1) : attrs }
            seen.add(name) ? a : '' }
        open + lines + close
    }
}

Map parseRtxt(File f) {
    def map = [:]
    f.eachLine { line ->
        def parts = line.split(' ', 4)
        if (parts.length == 4) map["${parts[1]}/${parts[2]}".toString()] = [type: parts[0], value: parts[3]]
    }
    map
}

String libraryR(String pkg, Map symbols, Map table) {
    def byType = symbols.keySet().groupBy { it.split('/')[0] }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, keys ->
        sb << "  public static final class ${type} {\n"
        keys.each { k ->
            def name = k.split('/')[1]
            def linked = table[k]
            def kind = symbols[k].type
            def value = linked ? linked.value : (kind == 'int[]' ? '{ }' : '0')
            if (kind == 'int[]') {
                // the library's styleable lists the same attrs; take the linked values where the names agree
                sb << "    public static final int[] ${name} = ${value};\n"
            } else {
                sb << "    public static final int ${name} = ${value};\n"
            }
        }
        sb << "  }\n"
    }
    sb << "}\n"
    sb.toString()
}
