/*
 * Builds a site from an ArrayPage into a folder and can publish it to an FTP server. Make creates
 * the output folder, renders through Themes and can open the result in the desktop browser.
 * Publish mounts the server with curlftpfs under /dev/shm, calls Make into a per-user staging
 * folder under /var/tmp, copies that tree onto the mount and then unmounts. MakeInSeparateThread
 * hands Make to CompilerSiteThread. main runs Make from the command line.
 */
package theme;

import backend.DependenceGPG;

import gbase.ArrayString;
import gbase.InfoRet;
import gbase.InfoRetBool;
import gbase.InfoRetString;
import gbase.InfoTransfert;
import gbase.MAC;
import gbase.OS;
import gbase.VFS;

import ggui.MsgBox;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

import localutils.filessytem.mount.Mount;
import localutils.osusers.OsUsers;

import log.Log;

import theme.common.Static;

public class CompilerSite 
{
	private final VFS vfs;
	private final String ClassName="CompilerSite";
	
	public CompilerSite()
	{
		// Every instance calls ResetStatic on a new Static, so creating a CompilerSite, as each
		// background thread does, resets whatever Static holds.
		vfs=new VFS();
		
		Static S=new Static();
		S.ResetStatic();		
	}
	
	/**
	 * Returns an empty InfoRet as soon as the thread starts, so the result says nothing about the
	 * compile; failures show up only as a MsgBox from the thread.
	 */
	public InfoRet MakeInSeparateThread(MAC mac,InfoTransfert IT,ArrayPage info,String path,boolean open)
	{
		CompilerSiteThread T=new CompilerSiteThread(IT,info,path,open);
		T.Start();
		return new InfoRet();
	}
		
	public InfoRet Make(MAC mac,InfoTransfert IT,ArrayPage info,String path,boolean open)
	{
		// Checked only when a button color is set; the comparison ignores case. After the hint the
		// compile still goes on, following a 1.5 second pause.
		if((!info.specialColorButton.isEmpty())&&(info.specialColorButton.compareToIgnoreCase(info.specialPageBackground)==0))
		{
			new MsgBox("Suggestion","Don't use the same color for buttons and the page bottom");
			try
			{
				Thread.sleep(1500);
			}catch(Exception e){};
		}
		
		new Log();   // init
		DependenceGPG enc=new DependenceGPG();	
		String enclog=enc.EncryptWithPublicKey(mac,info.toString()).retVar;
		
		// The path is stored on info before rendering, so Themes can read the output folder from
		// it.
		info.path=path;
		InfoRet job=vfs.FolderMakeIfNotExist(mac,path);
		if(job.noFault())
		{		
			Themes T=new Themes();
			
			InfoRetString render=T.Render(mac,IT,info);
			if(render.noFault())
			{
				if(open)
				{
				  try 
				  {
					// Multi-language sites open one index_<language> page per activated language;
					// otherwise the file name returned by Render is opened.
					if(info.isMultiLanguage())
					{
					  for(int i=0;i<info.langsActivated.Size();i++)
					    Desktop.getDesktop().open(new File(path+"index_"+info.langsActivated.Get(i)+info.GetPageExtension()));		
				    }else
				    	Desktop.getDesktop().open(new File(path+render.retVar));		
				    
				  } catch (Exception ex) 
				  {
				    return new InfoRet(ClassName,"Make",ex.getLocalizedMessage(),false);
				  }					
				}
			}else return new InfoRet(ClassName,"Make",render);
		}else return new InfoRet(ClassName,"Make",job);
		
		return new InfoRet();
	}
	
	public boolean IsInstalledPublisher(MAC mac)
	{
		// Runs curlftpfs -V through the VFS /exec/ path and counts the publisher as installed only
		// if the output mentions libcurl.
		InfoRetString shell=vfs.FileGet(mac,"/exec/curlftpfs -V");
		if(shell.noFault())
		{
			return (shell.retVar.indexOf("libcurl")!=-1);
		}
		return false;
	}
	
	public InfoRetString PublisherVersion(MAC mac)
	{
		InfoRetString shell=vfs.FileGet(mac,"/exec/curlftpfs -V");
		if(shell.noFault()&&(shell.retVar.indexOf("libcurl")!=-1))
		   return shell;
		return new InfoRetString(ClassName,"PublisherVersion","Publisher not installed",false);
	}
	
	
	public InfoRet Publish(MAC mac,InfoTransfert IT,ArrayPage info,String www,String server,String user,String pwd,boolean open)
	{
		new Log();   // init
		DependenceGPG enc=new DependenceGPG();				
		OS os=new OS();
		
		if(!os.isLinux())
			return new InfoRet(ClassName,"Publish","Your OS do not support curlftpfs or ins't installed",false);
		if(!IsInstalledPublisher(mac))
			return new InfoRet(ClassName,"Publish","Your OS do not support curlftpfs or ins't installed",false);
		
		StringBuilder fastHash=new StringBuilder();
		String seme=user+server;
		for(int j=0;j<seme.length();j++)
			if(seme.charAt(j)!='/')
				fastHash.append(seme.charAt(j));
		
		String mountLocal="/dev/shm/"+fastHash.toString();
		String mountRemote=server;
		boolean serverReady=false;
		
		Mount M=new Mount();
		// An existing mount is reused. If this check itself fails, serverReady stays false and the
		// final return reports the isMounted fault.
		InfoRetBool isMounted=M.IsMounted(mac,mountRemote,mountLocal);
		if(isMounted.noFault())
		{
			if(isMounted.retVar==true)
			{  
				serverReady=true;			
			}else
			{
			  // an argument list: what the user typed reaches curlftpfs as it is, through no shell
			  String shell;
			  int exit;
			  try
			  {
				Process p=new ProcessBuilder("curlftpfs","-o","user="+user+":"+pwd,server,mountLocal).redirectErrorStream(true).start();
				shell=new String(p.getInputStream().readAllBytes()).trim();
				exit=p.waitFor();
			  } catch (Exception ex)
			  {
				shell=ex.getLocalizedMessage();
				exit=-1;
			  }
			  // A mount counts as ready only when curlftpfs exits with 0 and prints nothing; any
			  // output or error text goes back to the caller.
			  if(exit==0&&shell.isEmpty())
			  {
				 serverReady=true;			
				 System.out.println("FTP server ready");
			  }else
			  {
				return new InfoRet(ClassName,"Publish","FTP server not ready: "+shell,false);
			  }
			}        		 
		}

		if(serverReady)
		{
			OsUsers users=new OsUsers();
			// the staging folder is shared by every project: only this compile goes up
			vfs.FileGet(mac,"/exec/rm -rf \"/var/tmp/webvar-"+users.getRunningUser()+"\"");
			// Make runs with open=false, so no local page opens; the browser is opened on www only
			// after the upload.
			InfoRet job=Make(mac,IT,info,"/var/tmp/webvar-"+users.getRunningUser()+"/",false);
			if(job.noFault())
			{
 			   // copy to the ftp position		 
			   ArrayString copy=vfs.TreeCopy(mac,IT,"/var/tmp/webvar-"+users.getRunningUser()+"/",mountLocal);
			   if(!copy.noFault())
			   {
				  job=new InfoRet(ClassName,"Publish","Error on copy file ["+copy.toString("\n")+"] possible a connection lost",false);
			   }		  
			}
			// The unmount runs whether or not Make or the copy failed, so the mount is not left
			// behind; an unmount error is reported ahead of any job error.
			InfoRet umount=M.Umount(mac,mountLocal,true);
			if(!umount.noFault())
				return new InfoRet(ClassName,"Publish",umount);
			if(!job.noFault())
				return new InfoRet(ClassName,"Publish",job);
			
			if(open)
			{
			  try 
			  {
				 Desktop.getDesktop().browse(new URI(www));
			  } catch (Exception ex) 
			  {
				return new InfoRet(ClassName,"Publish",ex.getLocalizedMessage(),false);
			  }						
			}
		}
			
		return serverReady ? new InfoRet() : new InfoRet(ClassName,"Publish",isMounted);
	}	
	
	// usage: CompilerSite <project folder or site.gst> <output folder>
	public static void main(String args[]) {
		if(args.length<2) {
			System.out.println("usage: CompilerSite <project folder or site.gst> <output folder>");
			System.exit(1);
		}
		MAC mac=new MAC("CompilerSite");
		ArrayPage site=new ArrayPage();
		InfoRet job=site.Open(mac,args[0]);
		// saved pictures are bare file names inside the project folder
		site.pathProjecy=(new File(args[0]).isDirectory()?args[0]:new File(args[0]).getParent())+"/";
		if(job.noFault())
			job=new CompilerSite().Make(mac,new gbase.InfoTransfertConsole(),site,args[1].endsWith("/")?args[1]:args[1]+"/",false);
		System.out.println(job.noFault()?"Site compiled into "+args[1]:job.getFault());
		System.exit(job.noFault()?0:1);
	}
}
