package theme.common;

/**
 * Image viewer of the gallery pages: a click on a gallery photo shows it full size over the page,
 * with its alt text as caption; a click anywhere closes it.
 */
public class Gallery {
    String ClassName = "Gallery";

    public Gallery() {
    }

    /**
     * Gives the &lt;img&gt; tag the id "viewimg&lt;index&gt;" and the class "viewimg".
     */
    public String AddToAnImgTag(String imgTag, int index) {
        // Only the first <img is touched. The index must be unique on the page, because
        // getElementById in JavaScriptToAdd finds just the first of equal ids.
        String tag = imgTag.replaceFirst("<img", "<img id=\"viewimg" + index + "\"");
        // The id is added first. A tag with a class attribute gets "viewimg " at the front of it;
        // a tag without one gets a new attribute.
        if (tag.contains(" class=\"")) {
            return tag.replaceFirst(" class=\"", " class=\"viewimg ");
        }
        return tag.replaceFirst("<img", "<img class=\"viewimg\"");
    }

    /**
     * Script (without the &lt;script&gt; tags) that opens image "viewimg&lt;index&gt;" in the
     * viewer. The viewer is made on first use; nothing happens if the image is not in the page.
     */
    public String JavaScriptToAdd(int index) {
        return "(function(){\n"
                + "if(!window.viewImgShow){window.viewImgShow=function(img){\n"
                + "var m=document.getElementById('viewimgmodal');\n"
                + "if(!m){m=document.createElement('div');m.id='viewimgmodal';m.className='viewimg-modal';\n"
                + "m.innerHTML='<span class=\"viewimg-close\">&times;</span><img class=\"viewimg-content\" alt=\"\"><div class=\"viewimg-caption\"></div>';\n"
                + "m.onclick=function(){m.style.display='none';};document.body.appendChild(m);}\n"
                + "m.querySelector('img').src=img.src;m.querySelector('img').alt=img.alt;\n"
                + "m.querySelector('.viewimg-caption').textContent=img.alt;m.style.display='block';};}\n"
                + "var e=document.getElementById('viewimg" + index + "');\n"
                + "if(e){e.onclick=function(){window.viewImgShow(this);};}\n"
                + "})();\n";
    }

    /**
     * The viewer's style; none when the page has no photo (n is the number of photos).
     */
    public String GetCss(int n) {
        if (n <= 0) {
            return "";
        }
        return ".viewimg {cursor: pointer; transition: 0.3s;}\n"
                + ".viewimg:hover {opacity: 0.7;}\n"
                + ".viewimg-modal {display: none; position: fixed; z-index: 1000; left: 0; top: 0; width: 100%; height: 100%;"
                + " overflow: auto; padding-top: 60px; background-color: rgba(0,0,0,0.9); cursor: pointer;}\n"
                + ".viewimg-content {display: block; margin: auto; max-width: 90%; max-height: 80vh; animation: viewimgzoom 0.4s;}\n"
                + ".viewimg-caption {margin: auto; width: 80%; padding: 10px 0; text-align: center; color: #ccc;}\n"
                + ".viewimg-close {position: absolute; top: 15px; right: 35px; color: #f1f1f1; font-size: 40px; font-weight: bold;}\n"
                + "@keyframes viewimgzoom {from {transform: scale(0)} to {transform: scale(1)}}\n";
    }
}
