/*
 * Declares the section renderers that a theme's *Common class supplies. Each one builds a
 * section's HTML from the project path, the project data, the page and the section's own text
 * (caller). SinglePageTheme gets a renderer through Common() and calls RenderCap once per cap: in
 * order for ordinary pages, and newest first for the blog.
 */
package theme.themes;

import theme.ArrayPage;
import theme.PageInfo;

/**
 * What every theme's *Common class renders: one method per kind of section a page can hold.
 */
public interface RenderType {
    /**
     * indexCap is the cap's position in info.caps. When the trimmed result starts with a w3-col,
     * w3-half, w3-third or w3-quarter div, Caps places it beside the other columns instead of
     * wrapping it in a full-width block.
     */
    String RenderCap(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng, int indexCap);
    String RenderImgCompare(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderObject(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderImg(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderVideo(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderTestimonial(String projectPath, ArrayPage ext, PageInfo info, String caller);
    String RenderWCard(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderBallance(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderDownload(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderTable(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
    String RenderPaypal(String projectPath, ArrayPage ext, PageInfo info, String caller, String lng);
}
