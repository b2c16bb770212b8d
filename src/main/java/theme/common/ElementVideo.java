/*
 * Builds a video block from an encoded "video{...}" entry and renders it as HTML or AMP, with
 * per-instance element ids and an inline pause/play script. The constructor finds the mp4 through
 * the page's photo list and stores the message and link. HTML resolves crossed and zigzag through
 * Static, then puts text and video side by side for left or right, or overlays the text on the
 * video with a pause button otherwise. CSS supplies the column and overlay rules these layouts
 * use, and the static count is shared by all instances.
 */
package theme.common;

import gbase.ArrayString;

import theme.ArrayPage;
import theme.ArrayPhotos;
import theme.CommonThemesFunctions;
import theme.PageInfo;

public class ElementVideo {
	private final String ClassName = "ElementVideo";
	private final CommonThemesFunctions CTF = new CommonThemesFunctions();
	
	public String msg;
	public String videoPath;
	public String name;
	public String link;
	public String url;
	public static String externalCss = "";
	// Numbers the videos, so each one's video, button and script get their own ids on the page.
	private static int count = 0;
	/**
	 * Assigned at construction, so the first instance gets 1, the second 2, and so on across the
	 * whole run, not per page.
	 */
	private final int id = ++count;
	
	public ElementVideo(){
		this.msg = "";
		this.videoPath="";
		this.name = "";
		this.link = "";  
		this.url = "";
	}
	public ElementVideo(final String projectPath,String caller,final PageInfo info) {
		// Line breaks are turned into "\n" first, so the message can later be converted to
		// "<br>\n" in one step.
		caller = caller.replaceAll("-newline-", "\n");
		info.photos.SetPhotosFileName();
		this.msg="";
		this.videoPath="";
		this.name = "";
		this.link = "";  
		this.url = "";
		// Anything not wrapped as "video{...}" leaves every field empty, and so does a missing
		// video photo.
		if (caller.startsWith("video{") && caller.endsWith("}")) { 
			// Six characters is the length of "video{". With the closing brace also dropped,
			// "video{intro->Hi->Watch->/x}" becomes "intro->Hi->Watch->/x".
			caller = caller.substring(6);
			caller = caller.substring(0, caller.length() - 1);
			final ArrayString parts = new ArrayString(caller,"->",4);
			// The first item is a key looked up as "video-" plus that key, for example
			// "video-intro". The file name is built from the page name and the first match's
			// oldIndex, with an ".mp4" extension.
			final ArrayPhotos tmp = info.photos.Get("video-"+parts.Get(0)); 
			if (tmp.Size()>=1) {
				this.videoPath = info.name + tmp.Get(0).oldIndex + ".mp4";
				this.msg = parts.Get(1).replaceAll("\n", "<br>\n");
				// Link text and url are kept only as a pair; if either is empty, both stay empty.
				if (!parts.Get(2).isEmpty() && !parts.Get(3).isEmpty()) {
					this.link = parts.Get(2);
					this.url  = parts.Get(3);
				}			
			}
		}
	}
	public boolean IsSpecialPosition(final ArrayPage ext) {
		return IsSpecialPosition(ext.resposiveImageText);
	}
	public boolean IsSpecialPosition(final String position) {
		return position.compareToIgnoreCase("left")==0 || position.compareToIgnoreCase("right")==0 ||
				position.compareToIgnoreCase("crossed")==0 || position.compareToIgnoreCase("zigzag")==0;
	}
	public boolean ExistLink(){return !url.isEmpty();}
	public String HTML(final ArrayPage ext,final PageInfo info,final String buttonClassCss) {
		return HTML(ext, info, buttonClassCss, buttonClassCss);
	}
	public String HTML(final ArrayPage ext,final PageInfo info,final String buttonClassCssOrdinary,final String buttonClassCssZigZag) {
		String position = ext.resposiveImageText;		
		if (position.compareToIgnoreCase("crossed")==0 || position.compareToIgnoreCase("zigzag")==0)
			position =  new Static().GetNewPosition();
		return HTML(position,info,buttonClassCssOrdinary,buttonClassCssZigZag);
	}
	public String HTML(final String position,final PageInfo info,final String buttonClassCssOrdinary,final String buttonClassCssZigZag) {
		final StringBuilder sb = new StringBuilder();
		if (position.compareToIgnoreCase("left")==0) {
			sb.append("<div class=\"rowz\">\n");
			sb.append("<div class=\"columnz\">\n");
			sb.append("<p>");
			sb.append(this.msg);
			if (ExistLink())
	          sb.append ("<br><br><a href=\""+url+"\" class=\""+buttonClassCssZigZag+"\">" +this.link+"</a>");
			sb.append ("</p>\n");
			sb.append("</div>\n");
			sb.append("<div class=\"columnz\">\n");
			sb.append (Item());
			sb.append("</div>\n");
			sb.append("</div>\n");
		}
		else if (position.compareToIgnoreCase("right")==0) {
			sb.append("<div class=\"rowz\">\n");
			sb.append("<div class=\"columnzz\">\n");
			
			sb.append("<p>");
			sb.append(this.msg);
			if (ExistLink())
		      sb.append ("<br><br><a href=\""+url+"\" class=\""+buttonClassCssZigZag+"\">" +this.link+"</a>");
			sb.append ("</p>\n");
			sb.append("</div>\n");
			sb.append("<div class=\"columnz\">\n");
			sb.append (Item());
			sb.append("</div>\n");
			sb.append("</div>\n");
		}
		else { 
			// The ids carry this video's number, so each button controls its own video.
			final String videoName="myVideo"+id; final String buttonName="myBtn"+id;
			// Here the message sits in the .content overlay, which CSS positions at the bottom of
			// the .container.
			sb.append("<div class=\"container\">\n");
	        sb.append(Item());
			sb.append("<!-- Optional: some overlay text to describe the video -->\n");
			sb.append("<div class=\"content\">\n");
			sb.append("  <p>"+this.msg+"</p>\n");
			sb.append("  <!-- Use a button to pause/play the video with JavaScript -->\n");
			// The onclick name must match the function that JavaScript declares, which is
			// nameButton followed by "Click".
			sb.append("  <button id=\""+buttonName+"\" class=\"myBtn\" onclick=\""+buttonName+"Click()\">Pause</button>\n");
			sb.append("</div>\n");
			sb.append("</div>\n");
			if (!this.link.isEmpty() && !this.url.isEmpty()) 
			  sb.append("<a href=\""+url+"\" class=\""+buttonClassCssOrdinary+"\">" +this.link+"</a>");
			sb.append (JavaScript(videoName,buttonName));
		}
		return sb.toString(); 
	}
	public String AMP(final String buttonClassCss) {
		final StringBuilder sb = new StringBuilder();
		sb.append("<section>\n");
		// AMP output needs a resolved video path; without one, only the message and link are
		// written.
		if (!this.videoPath.isEmpty())
			sb.append("<amp-video width=\"640\" height=\"360\" layout=\"responsive\" controls autoplay class=\"mb3\">\n  <source src=\""+this.videoPath+"\" type=\"video/mp4\">\n</amp-video>\n");
		sb.append("<p class=\"mb4\">"+this.msg+"</p>\n");
		if (ExistLink())
			sb.append("<a href=\""+url+"\" class=\""+buttonClassCss+"\">"+this.link+"</a>\n");
		sb.append("</section>\n");
		return sb.toString();
	}
	/**
	 * Returns the video tag together with its pause/play script, so every layout that calls it
	 * gets the script for this instance's ids.
	 */
	private String Item() {
		final StringBuilder sb = new StringBuilder();
		final String videoName="myVideo"+id; final String buttonName="myBtn"+id;
        sb.append("<!-- The video -->\n");
        sb.append("<video width=100% autoplay id=\""+videoName+"\">\n");
		sb.append("  <source src=\""+this.videoPath+"\" type=\"video/mp4\">\n");
	    sb.append("</video>\n");   
	    sb.append (JavaScript(videoName,buttonName));
	    return sb.toString();
	}
	/**
	 * The function toggles on video.paused and sets the button label to the action the next click
	 * will perform: "Pause" while playing and "Play" while paused.
	 */
	public String JavaScript(final String nameVideo,final String nameButton) {
		return "<script>\n"+
"// Pause and play the video, and change the button text\n"+
"function "+nameButton+"Click() {\n"+
"    // Get the video and the button\n"+
"    var video = document.getElementById(\""+nameVideo+"\");\n"+
"    var btn = document.getElementById(\""+nameButton+"\");\n"+
"    if (video.paused) {\n"+
"        video.play();\n"+
"        btn.innerHTML = \"Pause\";\n"+
"    } else {\n"+
"        video.pause();\n"+
"        btn.innerHTML = \"Play\";\n"+
"    }\n"+
"}\n"+
"</script>\n";
	}
	/**
	 * Returns the same rules for every page, whatever ext holds.
	 */
	public String CSS(final ArrayPage ext) {
		final StringBuilder sb = new StringBuilder();
		// .columnz floats right and .columnzz floats left, each at half the width with a 320px
		// minimum, and .rowz clears the floats after each row.
		sb.append(".columnz {min-width:320px;float: right;width: 50%;padding: 5px;}\n");
		sb.append(".columnzz {min-width:320px;float: left;width: 50%;padding: 5px;}\n");
		sb.append(".rowz::after {content: \"\";clear: both;display: table;}\n");
		
		// The .myBtn rules style the class that every video's pause/play button carries.
		sb.append(".container {\n"+
				"    position: relative;\n"+
				"    max-width: 800px; /* Maximum width */\n"+
				"    margin: 0 auto; /* Center it */\n"+
				"}\n"+
				" /* Style the video: 100% width and height to cover the entire window */\n"+
				".content {\n"+
				"    position: absolute; /* Position the background text */\n"+
				"    bottom: 0; /* At the bottom. Use top:0 to append it to the top */\n"+
				"    background: rgba(0, 0, 0, 0.5); /* Black background with 0.5 opacity */\n"+
				"    color: #f1f1f1; /* Grey text */\n"+
				"    width: 100%; /* Full width */\n"+
				"    padding: 5px; /* Some padding */\n"+
				"}\n"+
				"\n"+
				"/* Style the button used to pause/play the video */\n"+
				".myBtn {\n"+
				"    width: 100px;\n"+
				"    font-size: 18px;\n"+
				"    padding: 4px;\n"+
				"    border: none;\n"+
				"    background: #000;\n"+
				"    color: #fff;\n"+
				"    cursor: pointer;\n"+
				"}\n"+
				"\n"+
				".myBtn:hover {\n"+
				"    background: #ddd;\n"+
				"    color: black;\n"+
				"} ");

		return sb.toString();
	}

}
