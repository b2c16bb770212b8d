/*
 * Produces PHP for a maintenance mode driven by a file named note. One snippet prints that file
 * and stops when it exists. A password-protected page writes or removes it. The password is hashed
 * with a fresh random salt at generation time, so only the salt and hash appear in the emitted
 * PHP.
 */
package theme;

import encryption.SHA1;

import java.security.SecureRandom;

public class RemoteController {

  /**
   * Placed before a page's content, this makes the note file's text replace the whole page while
   * the file exists.
   */
  public String RemoteControlerPhp() {
    StringBuilder sb = new StringBuilder();
    sb.append("<?php\n");
    sb.append("if(file_exists('./note')){\n");
    sb.append("    readfile('./note');\n");
    sb.append("    exit;\n");
    sb.append("}\n");
    sb.append("?>");
    return sb.toString();
  }

  public String RemoteControlerJS() {
    return "";
  }

  /**
   * Each call draws a new salt, so the embedded hash differs every time the page is generated. The
   * PHP recomputes sha1(salt . posted password) and compares with hash_equals. A blank message
   * after trim deletes note; any other text overwrites it. The form posts back to filename.
   */
  public String RemoteControllerPhpPage(String pwd, String filename) {
    StringBuilder sb = new StringBuilder();
    String salt = newSalt();
    pwd = new SHA1().Hash(salt + pwd);
    sb.append("<html>\n");

    sb.append("<?php\n");
    sb.append("if(isset($_POST['pwd']) && isset($_POST['msg'])){\n");
    sb.append("    $pwd = $_POST['pwd'];\n");
    sb.append("    $msg = $_POST['msg'];\n");
    sb.append("    if(is_string($pwd) && hash_equals('").append(pwd).append("', sha1('").append(salt).append("' . $pwd))){\n");
    sb.append("        if(trim($msg) == ''){\n");
    sb.append("            if(file_exists('./note')){\n");
    sb.append("                unlink('./note');\n");
    sb.append("            }\n");
    sb.append("            echo 'web site restored';\n");
    sb.append("        }else{\n");
    sb.append("            $fp = fopen('./note', 'w');\n");
    sb.append("            fwrite($fp, $msg);\n");
    sb.append("            fclose($fp);\n");
    sb.append("            echo 'web site put in manutence mode';\n");
    sb.append("        }\n");
    sb.append("    }\n");
    sb.append("}\n");
    sb.append("?>");
    sb.append("<form action=\"").append(filename).append("\" method=\"post\">\n");
    sb.append("    <input type=\"text\" name=\"pwd\">\n");
    sb.append("    <input type=\"text\" name=\"msg\" value=\"Message to display\">\n");
    sb.append("    <input type=\"submit\" name=\"submit\" value=\"Send\">\n");
    sb.append("</form> ");
    sb.append("</html>\n");
    return sb.toString();
  }

  /**
   * 16 random bytes, each written as two lowercase hex digits, give a 32-character salt.
   */
  private String newSalt() {
    byte[] bytes = new byte[16];
    new SecureRandom().nextBytes(bytes);
    StringBuilder hex = new StringBuilder();
    for (byte b : bytes) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }

}
