/*
 * Turns a shock{key} token into a before/after comparison of the first two photos stored under
 * shock-key. HTML stacks the two images with the second in an overlay div, CSS fixes their size
 * and styles the slider, and JavaScript narrows each overlay and lets the user drag its edge. The
 * script finds every overlay when the page loads, so one copy serves all comparisons on it. AMP
 * uses amp-image-slider instead. HTML output relies on both the CSS classes and the script being
 * present on the page.
 */
package theme.common;

import gbase.ArrayString;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementImgCompare {
	private final String ClassName = "ElementImgCompare";
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();

	public String HTML(ArrayPage ext, String projectPath, PageInfo info, String caller) {
		info.photos.SetPhotosFileName();
		StringBuilder sb = new StringBuilder();
		// Anything other than a shock token is returned unchanged, so callers can pass other text
		// through.
		if (caller.startsWith("shock{") && caller.endsWith("}")) {
			// Removes the 6 characters of "shock{" and the closing brace; shock{bridge} looks up
			// photos under shock-bridge.
			caller = caller.substring(6);
			caller = caller.substring(0, (caller.length() - 1));
			ArrayString parts = new ArrayString(caller, "->");
			ArrayPhotos tmp = info.photos.Get("shock-" + parts.Get(0));
			// At least two photos are needed; only the first two are used and any more are
			// ignored.
			if (tmp.Size() >= 2 && parts.Size() >= 1) {
				sb.append("<div class=\"img-comp-container\">\n");
				sb.append("  <div class=\"img-comp-img\">\n");
				// Source is page name, oldIndex, a dot and the extension, so page name gallery
				// with oldIndex 3 gives gallery3. followed by the extension.
				sb.append("    <img src=\"").append(info.name).append(tmp.Get(0).oldIndex).append(".")
						.append(CTF.GetFileExtension(ext, tmp.Get(0).GetPath(projectPath))).append("\">\n");
				sb.append("  </div>\n");
				// The second photo goes in the overlay; being later in the div, it sits on top,
				// and narrowing it uncovers the first photo.
				sb.append("  <div class=\"img-comp-img img-comp-overlay\">\n");
				sb.append("    <img src=\"").append(info.name).append(tmp.Get(1).oldIndex).append(".")
						.append(CTF.GetFileExtension(ext, tmp.Get(1).GetPath(projectPath))).append("\">\n");
				sb.append("  </div>\n");
				sb.append("</div>\n");
			} else {
				// The fallback rebuilds the original token text, since caller was stripped above.
				sb.append("shock{").append(caller).append("}");
			}
		} else {
			sb.append(caller);
		}
		return sb.toString();
	}

	/**
	 * The same two photos in an amp-image-slider, when the project allows images in AMP.
	 */
	public String AMP(ArrayPage ext, String projectPath, PageInfo info, String caller) {
		info.photos.SetPhotosFileName();
		StringBuilder sb = new StringBuilder();
		// Unlike HTML, a non-token or a project without AMP images yields an empty string instead
		// of the caller text.
		if (ext.useAMPwithImage && caller.startsWith("shock{") && caller.endsWith("}")) {
			ArrayPhotos tmp = info.photos.Get("shock-" + new ArrayString(caller.substring(6, caller.length() - 1), "->").Get(0));
			// Too few photos also yields an empty string.
			if (tmp.Size() >= 2) {
				// The slider size comes from sizeImgCompareW and sizeImgCompareH directly, not
				// from pageMaxWidth as in CSS.
				sb.append("<amp-image-slider width=\"").append(ext.sizeImgCompareW).append("\" height=\"").append(ext.sizeImgCompareH)
						.append("\" layout=\"responsive\" class=\"mb3\">\n");
				for (int i = 0; i < 2; i++) {
					sb.append("  <amp-img src=\"").append(info.name).append(tmp.Get(i).oldIndex).append(".")
							.append(CTF.GetFileExtension(ext, tmp.Get(i).GetPath(projectPath))).append("\" layout=\"fill\" alt=\"\"></amp-img>\n");
				}
				sb.append("</amp-image-slider>\n");
			}
		}
		return sb.toString();
	}

	public String CSS(ArrayPage ext) {
		// The slider color falls back in order: button color, page background, bold color, then
		// #2196F3.
		String color = "#2196F3";
		if (!ext.specialColorButton.isEmpty()) {
			color = ext.specialColorButton;
		} else if (!ext.specialPageBackground.isEmpty()) {
			color = ext.specialPageBackground;
		} else if (!ext.specialColorBold.isEmpty()) {
			color = ext.specialColorBold;
		}
		int w = ext.sizeImgCompareW;
		int h = ext.sizeImgCompareH;
		// Only -1 means unset; any other pageMaxWidth, including 0, replaces the image width, e.g.
		// 900 gives 900px-wide images.
		if (ext.pageMaxWidth != -1) {
			w = ext.pageMaxWidth;
		}
		return CSS(w, h, color);
	}

	public String CSS(int widthContainer, int heightContainer, String color) {
		// Every image is fixed at the given width and height, so narrowing the overlay crops it
		// instead of rescaling it; overflow hidden on .img-comp-img does the cropping, and z-index
		// 9 keeps the 40px slider above both images.
		return "* {box-sizing: border-box;}\n" + ".img-comp-container {\n" + "  position: relative;\n" + "  height: "
				+ heightContainer + "px;\n" + "}\n" + ".img-comp-img {\n" + "  position: absolute;\n"
				+ "  width: auto;\n" + "  height: auto;\n" + "  overflow: hidden;\n" + "}\n"
				+ ".img-comp-img img {\n" + "  display: block;\n" + "  vertical-align: middle;\n" + "  height: "
				+ (heightContainer) + "px;\n" + "  width: " + widthContainer + "px;\n" + "}\n" + ".img-comp-slider {\n"
				+ "  position: absolute;\n" + "  z-index: 9;\n" + "  cursor: ew-resize;\n"
				+ "  /*set the appearance of the slider:*/\n" + "  width: 40px;\n" + "  height: 40px;\n"
				+ "  background-color: " + color + ";\n" + "  opacity: 0.7;\n" + "  border-radius: 50%;\n" + "}";
	}

	/**
	 * Defines initComparisons, which halves each overlay's width and adds a draggable slider.
	 * Slider positions are clamped to the range 0 to the overlay's starting width. It runs once,
	 * when the page has loaded, so it finds every comparison of the page.
	 */
	public String JavaScript() {
		// Worked case: an 800px overlay starts at 400px, and a 40px slider sits at left 380px,
		// centered on the seam; dragging sets the overlay width to the cursor offset and the
		// slider follows with the same half-width shift. Release listeners sit on window, so
		// letting go anywhere ends the drag, and touch events read their position from
		// changedTouches.
		return "<script>\n" + "function initComparisons() {\n" + "  var x, i;\n"
				+ "  /*find all elements with an \"overlay\" class:*/\n"
				+ "  x = document.getElementsByClassName(\"img-comp-overlay\");\n" + "  for (i = 0; i < x.length; i++) {\n"
				+ "    /*once for each \"overlay\" element:\n"
				+ "    pass the \"overlay\" element as a parameter when executing the compareImages function:*/\n"
				+ "    compareImages(x[i]);\n" + "  }\n" + "  function compareImages(img) {\n"
				+ "    var slider, img, clicked = 0, w, h;\n" + "    /*get the width and height of the img element*/\n"
				+ "    w = img.offsetWidth;\n" + "    h = img.offsetHeight;\n"
				+ "    /*set the width of the img element to 50%:*/\n" + "    img.style.width = (w / 2) + \"px\";\n"
				+ "    /*create slider:*/\n" + "    slider = document.createElement(\"DIV\");\n"
				+ "    slider.setAttribute(\"class\", \"img-comp-slider\");\n" + "    /*insert slider*/\n"
				+ "    img.parentElement.insertBefore(slider, img);\n"
				+ "    /*position the slider in the middle:*/\n"
				+ "    slider.style.top = (h / 2) - (slider.offsetHeight / 2) + \"px\";\n"
				+ "    slider.style.left = (w / 2) - (slider.offsetWidth / 2) + \"px\";\n"
				+ "    /*execute a function when the mouse button is pressed:*/\n"
				+ "    slider.addEventListener(\"mousedown\", slideReady);\n"
				+ "    /*and another function when the mouse button is released:*/\n"
				+ "    window.addEventListener(\"mouseup\", slideFinish);\n"
				+ "    /*or touched (for touch screens:*/\n"
				+ "    slider.addEventListener(\"touchstart\", slideReady);\n"
				+ "    /*and released (for touch screens:*/\n"
				+ "    window.addEventListener(\"touchend\", slideFinish);\n" + "    function slideReady(e) {\n"
				+ "      /*prevent any other actions that may occur when moving over the image:*/\n"
				+ "      e.preventDefault();\n"
				+ "      /*the slider is now clicked and ready to move:*/\n"
				+ "      clicked = 1;\n"
				+ "      /*execute a function when the slider is moved:*/\n"
				+ "      window.addEventListener(\"mousemove\", slideMove);\n"
				+ "      window.addEventListener(\"touchmove\", slideMove);\n" + "    }\n"
				+ "    function slideFinish() {\n" + "      /*the slider is no longer clicked:*/\n"
				+ "      clicked = 0;\n" + "    }\n" + "    function slideMove(e) {\n" + "      var pos;\n"
				+ "      /*if the slider is no longer clicked, exit this function:*/\n"
				+ "      if (clicked == 0) return false;\n" + "      /*get the cursor's x position:*/\n"
				+ "      pos = getCursorPos(e)\n"
				+ "      /*prevent the slider from being positioned outside the image:*/\n"
				+ "      if (pos < 0) pos = 0;\n" + "      if (pos > w) pos = w;\n"
				+ "      /*execute a function that will resize the overlay image according to the cursor:*/\n"
				+ "      slide(pos);\n" + "    }\n" + "    function getCursorPos(e) {\n" + "      var a, x = 0;\n"
				+ "      e = e || window.event;\n"
				+ "      /*a touch event carries its position in its touches:*/\n"
				+ "      e = e.changedTouches ? e.changedTouches[0] : e;\n" + "      /*get the x positions of the image:*/\n"
				+ "      a = img.getBoundingClientRect();\n"
				+ "      /*calculate the cursor's x coordinate, relative to the image:*/\n"
				+ "      x = e.pageX - a.left;\n" + "      /*consider any page scrolling:*/\n"
				+ "      x = x - window.pageXOffset;\n" + "      return x;\n" + "    }\n"
				+ "    function slide(x) {\n" + "      /*resize the image:*/\n" + "      img.style.width = x + \"px\";\n"
				+ "      /*position the slider:*/\n"
				+ "      slider.style.left = img.offsetWidth - (slider.offsetWidth / 2) + \"px\";\n" + "    }\n"
				+ "  }\n" + "}\n" + "window.addEventListener(\"load\", initComparisons);\n" + "</script>\n";
	}
}
