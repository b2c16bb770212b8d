/*
 * Runs CompilerSite.Make on its own named thread with the arguments stored at construction, and
 * shows any failure in a MsgBox.
 */
package theme;

import gbase.InfoRet;
import gbase.InfoTransfert;
import gbase.MAC;

import ggui.MsgBox;

public class CompilerSiteThread implements Runnable 
{
  private final String ClassName="CompilerSiteThread";
  private final InfoTransfert IT;
  private final ArrayPage info;
  private final String path;
  private final boolean open;
	
  public CompilerSiteThread(InfoTransfert fIT,ArrayPage finfo,String fpath,boolean fopen)
  {
	  IT=fIT;
	  info=finfo;
	  path=fpath;
	  open=fopen;
  }
	 
  public void Start()
  {
	  Thread T=new Thread(this);
	  T.setName(ClassName);
	  T.start();    	  
  }	
 
  public void run() 
  {
	  // A fresh MAC and CompilerSite are made inside the thread, so nothing from the caller's
	  // instance is shared.
	  MAC mac=new MAC(ClassName);
	  
	  CompilerSite CS=new CompilerSite();
	  InfoRet job=CS.Make(mac,IT,info,path,open);
	  if(!job.noFault()) new MsgBox("Compile",job.getFault());
	   
  }
}
