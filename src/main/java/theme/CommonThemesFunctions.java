package theme;

import gbase.ArrayString;
import gbase.FileFile;
import gbase.InfoRet;
import gbase.InfoRetBool;
import gbase.InfoTransfertConsole;
import gbase.MAC;
import gbase.VFS;

import graphic2d.FaceDetect.FaceDetect;

import gstream.GeneralProposeInputStream;
import gstream.StreamInvestigation;
import gstream.StreamReader;
import gstream.StreamReaderVariable;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;

import seo.BlindPeople;
import seo.CompressorImage;

import servicepackages.PackageRepo;
import servicepackages.PackageRepoNewInfo;

//Grande funzione comune a tutti i temi
public class CommonThemesFunctions {

  public final String ClassName = "CommonThemesFunctions";

  public CommonThemesFunctions() {
  }

  /**
   * Returns the text after the last slash, so a/b/c.png gives c.png; a path with no slash, or
   * ending in a slash, comes back whole.
   */
  public String GetFileName(String path) {
    int index = path.lastIndexOf("/");
    if (index != -1 && index + 1 < path.length()) {
      return path.substring(index + 1);
    } else {
      return path;
    }
  }

  /**
   * With next-generation compression on, the path is ignored and the format name from
   * CompressorImage is returned without its leading dot. Otherwise this behaves like
   * GetFileExtension(String).
   */
  public String GetFileExtension(ArrayPage ext, String path) {

    if (ext.imageNextGenCompression) {
      CompressorImage format = new CompressorImage();
      String nformat = format.NewGenFormat();
      if (nformat.startsWith(".")) {
        nformat = nformat.substring(1);
      }
      return nformat;
    } else {
      int index = path.lastIndexOf(".");
      if (index != -1 && index + 1 < path.length()) {
        return path.substring(index + 1);
      } else {
        return path;
      }
    }
  }

  /**
   * Example: x.tar.gz gives gz. A path with no dot, or ending in a dot, is returned whole rather
   * than as an empty string.
   */
  public String GetFileExtension(String path) {
    int index = path.lastIndexOf(".");
    if (index != -1 && index + 1 < path.length()) {
      return path.substring(index + 1);
    } else {
      return path;
    }
  }

  /**
   * Copies the named theme's preview image, looked up under a lower-cased folder name, from the
   * classpath to path. It then checks through VFS that the file exists there, and each failing
   * stage returns its own InfoRet.
   */
  public InfoRet ExtractThemeImg(MAC mac, String themeName, String path) {
    Themes T = new Themes();
    T.ListAll();

    StreamInvestigation SI = new StreamInvestigation();
    GeneralProposeInputStream in = FileGetStream(mac, "/theme/themes/" + themeName.toLowerCase() + "/img.jpg");
    if (in.noFault()) {
      InfoRet job = SI.CopyStream(new InfoTransfertConsole(), in, new FileFile().FileSetStream(mac, path));
      if (job.noFault()) {
        VFS vfs = new VFS();
        InfoRetBool exist = vfs.FileExist(mac, path);
        if (exist.noFault()) {
          if (exist.retVar) {
            return new InfoRet();
          } else {
            return new InfoRet(ClassName, "ExtractThemeImg", "Theme preview not copied from package", true);
          }
        } else {
          return new InfoRet(ClassName, "ExtractThemeImg", exist);
        }
      } else {
        return new InfoRet(ClassName, "ExtractThemeImg", job);
      }
    } else {
      return new InfoRet(ClassName, "ExtractThemeImg", in.getFault(), false);
    }
  }

  public GeneralProposeInputStream FileGetStream(MAC mac, String path) {
    try {
      // getResource with a path that starts with a slash resolves from the classpath root, and
      // returns null when the entry is absent.
      URL resource = new CommonThemesFunctions().getClass().getResource(path);
      // risorsa assente nel pacchetto
      if (resource == null) {
        throw new IOException(path);
      }
      return new StreamReader(new DataInputStream(resource.openStream()));
    } catch (IOException e) {
      // Any failure, including a missing resource, yields a reader marked with the fault, so
      // callers test noFault instead of catching an exception.
      StreamReaderVariable ret = new StreamReaderVariable("");
      ret.ReturnInit(ClassName, "FileGetStream", path, true);
      return ret;
    }
  }

  public static void main(String[] args) {
    CommonThemesFunctions C = new CommonThemesFunctions();
    C.ExtractThemeImg(new MAC("Debug"), "nimbus", "/tmp/giesacmstheme.jpg");
  }

  /**
   * Strips a leading dot so the overload below can add its own; .html becomes html.
   */
  public InfoRet SavePage(MAC mac, StringBuilder sb, PageInfo info, ArrayPage ext, ArrayString cssName, ArrayString cssValue, String lng) {
    String extension = ext.GetPageExtension();
    if (extension.startsWith(".")) {
      extension = extension.substring(1);
    }
    return SavePage(mac, sb, info, ext, cssName, cssValue, extension, lng);
  }

  //Salva pag
  public InfoRet SavePage(MAC mac, StringBuilder sb, PageInfo info, ArrayPage ext, ArrayString cssName, ArrayString cssValue, String extension, String lng) {

    // With no PageInfo, every page of ext is attempted in turn, and the last failure is returned,
    // if there is one.
    if (info == null) {
      InfoRet err = new InfoRet();
      for (int i = 0; i < ext.Size(); i++) {
        InfoRet job = SavePage(mac, sb, ext.Get(i), ext, cssName, cssValue, extension, lng);
        if (!job.noFault()) {
          err = job;
        }
      }
      return err;
    }

    String path = ext.path;
    // Makes sure the folder ends with a slash before file names are appended to it.
    if (!path.endsWith("/")) {
      path += "/";
    }

    InfoRet job;
    VFS vfs = new VFS();
    // salvo il file

    BlindPeople blind = new BlindPeople();
    String html = blind.ConvertHTML(ext, sb.toString(), lng);

    // Example: page index in language it with extension html is saved as index_it.html, or as
    // index.html on a single-language site.
    if (ext.isMultiLanguage()) {
      job = vfs.FileSet(mac, path + info.name + "_" + lng + "." + extension, html);
    } else {
      job = vfs.FileSet(mac, path + info.name + "." + extension, html);
    }
    if (!job.noFault()) {
      return new InfoRet(ClassName, "SavePage", job);
    }

    // action_page?
    if (ext.isMultiLanguage()) {
      if (ext.dynamicPHP) {
        job = vfs.FileSet(mac, path + "action_page_" + lng + ".php", new PageEmail().RenderPHP(lng, ext));
      } else if (ext.dynamicASP) {
        job = vfs.FileSet(mac, path + "action_page_" + lng + ".asp", new PageEmail().RenderASP(lng, ext));
      }
    } else if (ext.dynamicPHP) {
      job = vfs.FileSet(mac, path + "action_page.php", new PageEmail().RenderPHP(lng, ext));
    } else if (ext.dynamicASP) {
      job = vfs.FileSet(mac, path + "action_page.asp", new PageEmail().RenderASP(lng, ext));
    }
    // If no action page was written, job still holds the successful page save, so this check
    // passes.
    if (!job.noFault()) {
      return new InfoRet(ClassName, "SavePage", job);
    }

    // Balance page
    job = vfs.FileSet(mac, path + "balance" + ext.GetPageExtension(), new PageBilancio().Render(lng, ext));
    if (!job.noFault()) {
      return new InfoRet(ClassName, "SavePage", job);
    }

    FaceDetect FD = new FaceDetect();

    // foto
    for (int i = 0; i < info.photos.Size(); i++) {
      // Copies keep the source extension and are named after the page plus the photo index: photo
      // 0 of page index from a.png becomes index0.png.
      String dst = path + info.name + i + "." + GetFileExtension(info.photos.Get(i).GetPath(ext.pathProjecy));
      job = vfs.FileCopy(mac, new InfoTransfertConsole(), info.photos.Get(i).GetPath(ext.pathProjecy), dst);
      if (!job.noFault()) {
        return new InfoRet(ClassName, "SavePage", job);
      }

      if (dst.endsWith(".jp2") || dst.endsWith(".jpg") || dst.endsWith(".jpeg") || dst.endsWith(".png")) {

        if (ext.tryFaceObfuscation) {
          FD.FaceObfuscation(mac, dst);
        }

        if (ext.imageNextGenCompression) {
          info.photos.Get(i).CommercialResize(mac, dst);
          info.photos.Get(i).CommercialImageFormat(mac, dst);

          // A .jp2 copy is optimized under the name built with the next-generation extension. For
          // other types, the copy with the source extension is deleted after CommercialImageFormat
          // runs.
          if (dst.endsWith(".jp2")) {
            info.photos.Get(i).CommercialOptimize(mac, path + info.name + i + "." + GetFileExtension(ext, info.photos.Get(i).GetPath(ext.pathProjecy)),
                    ext.compressionlevel);
          } else {
            vfs.FileKillIfExist(mac, path + info.name + i + "." + GetFileExtension(info.photos.Get(i).GetPath(ext.pathProjecy)));
          }
        } else {
          info.photos.Get(i).CommercialResize(mac, dst);
          info.photos.Get(i).CommercialOptimize(mac, dst, ext.compressionlevel);
        }
      }
    }

    //Files or repository
    if (info.name.compareToIgnoreCase("repository") == 0) {
      // A page named repository, in any letter case, turns each attachment category into a package
      // repository in the page folder, then adds that category's attachments to it.
      ArrayString repos = info.files.CategoryList();

      for (int i = 0; i < repos.Size(); i++) {

        PackageRepoNewInfo data = new PackageRepoNewInfo(repos.Get(i));
        data.path = path;

        PackageRepo repo = new PackageRepo();
        job = repo.RepoMake(mac, data);
        if (!job.noFault()) {
          return new InfoRet(ClassName, "SavePage", job);
        }

        ArrayAttach packages = info.files.Get(repos.Get(i));
        for (int f = 0; f < packages.Size(); f++) {
          job = repo.RepoAddPackage(mac, data.path, data.Codename, packages.Get(f).GetPath(ext.pathProjecy));
          if (!job.noFault()) {
            return new InfoRet(ClassName, "SavePage", job);
          }
        }
      }
    }
    else {
      // Other pages copy each attachment as the page name plus its index, with the extension
      // chosen by the ArrayPage overload of GetFileExtension.
      for (int i = 0; i < info.files.Size(); i++) {
        String dst = path + info.name + i + "." + GetFileExtension(ext, info.files.Get(i).GetPath(ext.pathProjecy));
        job = vfs.FileCopy(mac, new InfoTransfertConsole(), info.files.Get(i).GetPath(ext.pathProjecy), dst);
        if (!job.noFault()) {
          return new InfoRet(ClassName, "SavePage", job);
        }
      }
    }

    //css
    for (int i = 0; i < cssName.Size(); i++) {
      // cssName and cssValue are paired by index, so cssValue needs at least as many entries as
      // cssName; each file is written under its name in the page folder.
      job = vfs.FileSet(mac, path + cssName.Get(i), cssValue.Get(i));
      if (!job.noFault()) {
        return new InfoRet(ClassName, "SavePage", job);
      }
    }//css
    // An empty InfoRet signals success, matching the noFault checks above.
    return new InfoRet();
  }//SavePage
}
