// Stand-in for the base library's servicepackages.PackageRepo, written for this project from its callers.
package servicepackages;

import gbase.InfoRet;
import gbase.InfoRetString;
import gbase.MAC;

import osdependent.Shell;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The apt repository under <site>/repo/, built with reprepro (Debian package reprepro) and signed with
 * the user's first gpg secret key, whose public key is published as repo/conf/key.gpg.key.
 */
public class PackageRepo {
    String ClassName = "PackageRepo";

    public PackageRepo() {
    }

    /** Adds the distribution info.Codename to the repository under info.path (once) and exports it. */
    public InfoRet RepoMake(MAC mac, PackageRepoNewInfo info) {
        Shell sh = new Shell();
        if (!sh.IsInstalled("reprepro"))
            return new InfoRet(ClassName, "RepoMake", "reprepro is not installed (Debian package reprepro)", false);
        InfoRetString keys = sh.Run(null, "gpg", "--batch", "--with-colons", "--list-secret-keys");
        if (!keys.noFault())
            return new InfoRet(ClassName, "RepoMake", keys);
        int fpr = keys.retVar.indexOf("\nfpr:");
        if (fpr < 0)
            return new InfoRet(ClassName, "RepoMake", "no gpg secret key to sign the repository with (gpg --quick-gen-key)", false);
        String key = keys.retVar.substring(fpr + 1).split("\n")[0].split(":")[9];
        String repo = Repo(info.path);
        try {
            Path dist = Path.of(repo, "conf", "distributions");
            Files.createDirectories(dist.getParent());
            String old = Files.exists(dist) ? Files.readString(dist) : "";
            if (!("\n" + old).contains("\nCodename: " + info.Codename + "\n"))
                Files.writeString(dist, old + "Codename: " + info.Codename + "\nComponents: " + info.Components
                        + "\nArchitectures: amd64 arm64 armhf i386\nSignWith: " + key + "\n\n");
            InfoRetString pub = sh.Run(null, "gpg", "--batch", "--armor", "--export", key);
            if (!pub.noFault())
                return new InfoRet(ClassName, "RepoMake", pub);
            Files.writeString(dist.resolveSibling("key.gpg.key"), pub.retVar);
        } catch (IOException e) {
            return new InfoRet(ClassName, "RepoMake", "cannot write the configuration of " + repo + ": " + e.getMessage(), false);
        }
        InfoRetString job = sh.Run(null, "reprepro", "-b", repo, "export", info.Codename);
        if (!job.noFault())
            return new InfoRet(ClassName, "RepoMake", job);
        return new InfoRet();
    }

    /** Adds the .deb file to distribution codename of the repository under path. */
    public InfoRet RepoAddPackage(MAC mac, String path, String codename, String file) {
        InfoRetString job = new Shell().Run(null, "reprepro", "-b", Repo(path), "includedeb", codename, file);
        if (!job.noFault())
            return new InfoRet(ClassName, "RepoAddPackage", job);
        return new InfoRet();
    }

    private String Repo(String path) {
        return new File(path, "repo").getPath();
    }
}
