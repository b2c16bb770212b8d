/*
 * Renders a photo gallery section: a row of category filter buttons, a grid of captioned images
 * grouped by category, and the script and CSS that show only the columns of the chosen category.
 * Photos are visited category by category, and each image's file name, caption and gallery script
 * are keyed by the photo's oldIndex. It inherits the schema attribute helpers that tag the grid
 * and each image. JavaScriptBoot walks the photos in the same order as HTML and produces one
 * script block per image.
 */
package theme.common;

import gbase.ArrayString;

import seo.Schema;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementGallery extends Schema {

    private final CommonThemesFunctions CTF = new CommonThemesFunctions();
    private final BasicTranslation local = new BasicTranslation();

    public ElementGallery()
    {
    }

    /**
     * Package-private switch read by HTML and JavaScriptBoot. When true, each image tag is passed
     * through Gallery and a Gallery script block is built for each photo.
     */
    boolean useGalleryJS = true;

    /**
     * Sets the photo file names and requests sizes at twice the configured gallery width and
     * height, for example 300x200 becomes 600x400, before any path or tag is built.
     */
    public String HTML(PageInfo info, ArrayPage ext, String lng)
    {
        info.photos.SetPhotosFileName();
        info.photos.SetPhotosSize(ext.sizeImgGalleryW*2,ext.sizeImgGalleryH*2);
        ArrayString cats = info.photos.CategoryGetArray();
        StringBuilder sb = new StringBuilder();
        StringBuilder javascript = new StringBuilder();

        sb.append("<!-- Portfolio Gallery Grid -->\n");
        sb.append("<div id=\"myBtnContainer\">\n");
        sb.append("  &nbsp;&nbsp;<button class=\"btn active\" onclick=\"filterSelection('all')\"> "+local.Loc("showall",lng)+"</button>\n");
        // The filter key is the category with apostrophes removed, in lower case; for example
        // Kid's Room becomes kids room. The same key is written into each column's class list
        // below, which is what the script matches on.
        for(int i=0; i<cats.Size();i++)
            sb.append("  <button class=\"btn\" onclick=\"filterSelection('"+cats.Get(i).replaceAll("'","").toLowerCase()+"')\"> "+cats.Get(i)+"</button>\n");
        sb.append("</div>");
        sb.append("<div class=\"row\" "+GetSchemaDiv("ImageGallery")+">\n");

        for(int i=0; i<cats.Size();i++)
        {
            ArrayPhotos tmp = info.photos.Get(cats.Get(i));
            for(int j=0; j<tmp.Size();j++)
            {
                // Splits the caption in the requested language into lines. With two or more lines,
                // the first becomes the title and the rest are joined with <br>; for example
                // Sunset, Beach, Evening gives title Sunset and description Beach<br>Evening. A
                // single line becomes the description only, and no lines leave both empty.
                ArrayString lines = new ArrayString(info.caps.Get(tmp.Get(j).oldIndex).cap.Get(lng),"\n");
                String title = "";
                String desc = "";
                if(lines.Size()>1)
                {
                    title = lines.Get(0);
                    lines.Kill(0);
                    desc = lines.toString("<br>");
                }

                else
                if(lines.Size()==1)
                {
                    desc = lines.Get(0);
                }

                sb.append("  <div class=\"column "+cats.Get(i).replaceAll("'","").toLowerCase()+"\">\n");

                sb.append("    <div class=\"content\" "+GetSchemaProp("associatedMedia")+" "+GetSchemaDiv("ImageObject")+">\n");
                // The source is a relative path built from the page name, the photo's oldIndex and
                // the extension of its project path. The caption title doubles as the alt text.
                String imgTag = "<img src=\"./"+info.name + tmp.Get(j).oldIndex+"."+CTF.GetFileExtension(ext,tmp.Get(j).GetPath(ext.pathProjecy))+"\" alt=\""+title+"\" style=\"width:100%\">";
                if(useGalleryJS) {
                    Gallery gallery = new Gallery();
                    imgTag = gallery.AddToAnImgTag(imgTag,tmp.Get(j).oldIndex);
                }
                sb.append("      "+imgTag+"\n");
                if(useGalleryJS)
                {
                    Gallery gallery = new Gallery();
                    javascript.append("  <script>\n");
                    javascript.append(gallery.JavaScriptToAdd(tmp.Get(j).oldIndex));
                    javascript.append("  </script>\n");
                }
                sb.append("      <h4 "+GetSchemaProp("caption")+">"+title+"</h4>\n");
                sb.append("      <p>"+desc+"</p>\n");
                sb.append("    </div>\n");
                sb.append("  </div>\n");

            }
        }

        sb.append("</div>\n");
        // The filter script is appended after the grid, so the buttons and columns already exist
        // when its first filterSelection call runs.
        sb.append(JavaScript());

        return sb.toString();
    }

    /**
     * Builds the same per-photo Gallery scripts as the image loop in HTML, in the same category
     * and photo order. It returns an empty string when useGalleryJS is false or there are no
     * photos.
     */
    public String JavaScriptBoot(PageInfo info)
    {
        ArrayString cats = info.photos.CategoryGetArray();
        StringBuilder javascript = new StringBuilder();

        for(int i=0; i<cats.Size();i++)
        {
            ArrayPhotos tmp = info.photos.Get(cats.Get(i));
            for(int j=0; j<tmp.Size();j++)
            {
                if(useGalleryJS)
                {
                    Gallery gallery = new Gallery();
                    javascript.append("  <script>\n");
                    javascript.append(gallery.JavaScriptToAdd(tmp.Get(j).oldIndex));
                    javascript.append("  </script>\n");
                }

            }
        }

        return javascript.toString();
    }

    /**
     * Returns the filter script. Its click handler takes the active class from the first element
     * that carries it and gives it to the clicked button, so it relies on HTML starting the
     * show-all button as btn active.
     */
    private String JavaScript()
    {
        // filterSelection can be called before it is defined because function declarations are
        // hoisted within the script. For all, the key becomes empty, and since indexOf of an empty
        // string is 0, every column gets show. Otherwise a column shows when its class text
        // contains the key; for example column kids room contains kids room.
        return "<script>\n" +
                "filterSelection(\"all\")\n" +
                "function filterSelection(c) {\n" +
                "  var x, i;\n" +
                "  x = document.getElementsByClassName(\"column\");\n" +
                "  if (c == \"all\") c = \"\";\n" +
                "  for (i = 0; i < x.length; i++) {\n" +
                "    w3RemoveClass(x[i], \"show\");\n" +
                "    if (x[i].className.indexOf(c) > -1) w3AddClass(x[i], \"show\");\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "function w3AddClass(element, name) {\n" +
                "  var i, arr1, arr2;\n" +
                "  arr1 = element.className.split(\" \");\n" +
                "  arr2 = name.split(\" \");\n" +
                "  for (i = 0; i < arr2.length; i++) {\n" +
                "    if (arr1.indexOf(arr2[i]) == -1) {element.className += \" \" + arr2[i];}\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "function w3RemoveClass(element, name) {\n" +
                "  var i, arr1, arr2;\n" +
                "  arr1 = element.className.split(\" \");\n" +
                "  arr2 = name.split(\" \");\n" +
                "  for (i = 0; i < arr2.length; i++) {\n" +
                "    while (arr1.indexOf(arr2[i]) > -1) {\n" +
                "      arr1.splice(arr1.indexOf(arr2[i]), 1);     \n" +
                "    }\n" +
                "  }\n" +
                "  element.className = arr1.join(\" \");\n" +
                "}\n" +
                "\n" +
                "\n" +
                "// Add active class to the current button (highlight it)\n" +
                "var btnContainer = document.getElementById(\"myBtnContainer\");\n" +
                "var btns = btnContainer.getElementsByClassName(\"btn\");\n" +
                "for (var i = 0; i < btns.length; i++) {\n" +
                "  btns[i].addEventListener(\"click\", function(){\n" +
                "    var current = document.getElementsByClassName(\"active\");\n" +
                "    current[0].className = current[0].className.replace(\" active\", \"\");\n" +
                "    this.className += \" active\";\n" +
                "  });\n" +
                "}\n" +
                "</script>\n";

    }

    /**
     * Columns are hidden by default and appear only with the show class that the filter script
     * adds. Three columns fit per row at 33.33% width each, and .active highlights the selected
     * filter button.
     */
    public String CSS(ArrayPage ext)
    {
        String ret = "/* Gallery */\n* {\n" +
                "    box-sizing: border-box;\n" +
                "}\n";

        ret = ret + "/* Center website */\n" +
                ".main {\n" +
                "    max-width: 1000px;\n" +
                "    margin: auto;\n" +
                "}\n" +
                "\n" +
                "h1 {\n" +
                "    font-size: 50px;\n" +
                "    word-break: break-all;\n" +
                "}\n" +
                "\n" +
                ".row {\n" +
                "    margin: 8px -16px;\n" +
                "}\n" +
                "\n" +
                "/* Add padding BETWEEN each column (if you want) */\n" +
                ".row,\n" +
                ".row > .column {\n" +
                "    padding: 8px;\n" +
                "}\n" +
                "\n" +
                "/* Create three equal columns that floats next to each other */\n" +
                ".column {\n" +
                "    float: left;\n" +
                "    width: 33.33%;\n" +
                "    display: none; /* Hide columns by default */\n" +
                "}\n" +
                "\n" +
                "/* Clear floats after rows */\n" +
                ".row:after {\n" +
                "    content: \"\";\n" +
                "    display: table;\n" +
                "    clear: both;\n" +
                "}\n" +
                "\n" +
                "/* Content */\n" +
                ".content {\n" +
                "    background-color: white;\n" +
                "    padding: 10px;\n" +
                "}\n" +
                "\n" +
                "/* The \"show\" class is added to the filtered elements */\n" +
                ".show {\n" +
                "    display: block;\n" +
                "}\n" +
                "\n" +
                "/* Style the buttons */\n" +
                ".btn {\n" +
                "  border: none;\n" +
                "  outline: none;\n" +
                "  padding: 12px 16px;\n" +
                "  background-color: white;\n" +
                "  cursor: pointer;\n" +
                "}\n" +
                "\n" +
                "/* Add a dark grey background color to the active button */\n" +
                ".btn:hover, .active {\n" +
                "  background-color: #666;\n" +
                "  color: white;\n" +
                "}";

        return ret;
    }



}
