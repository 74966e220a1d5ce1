/*
 * A single shared instance remembers which navigator item is selected, as an IConfigurable plus a
 * classified kind, and turns menu and toolbar commands into changes on the visualization
 * containers held by YVisualizationManager. Each command pairs a canX test with a doX method that
 * repeats the test and shows a warning if it fails. Most doX methods then find the container that
 * owns the selected object, ask the user through a dialog, apply the change and rebuild the
 * navigator tree. setVNavigator and setMainFrame supply the collaborators; while they are null,
 * tree refreshes, menu updates and cursor changes are skipped. The last file chosen in any of the
 * three file dialogs is shared as the start location for the next one.
 */
package YARB.Main;

import YARB.Dialogs.YClassChooser;
import YARB.Interfaces.ICfgFileRead;
import YARB.Interfaces.ICfgFileWrite;
import YARB.Interfaces.IConfigurable;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IFileSource;
import YARB.Interfaces.IVisualContainer;
import YARB.XML.YXMLConfigurationReader;
import YARB.XML.YXMLConfigurationWriter;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

//==============================================================================
//	Class Definition
//==============================================================================
public class YGlobalNavigationDirector
{
	//Singleton Instance
	static private YGlobalNavigationDirector	m_Exemplar=null;

	/**
	 * Kind codes returned by getObjectType and held in m_ObjType; OT_UNKNOWN makes every canX test
	 * that reads m_ObjType return false.
	 */
	static public  final int OT_UNKNOWN  =0;
	static public  final int OT_ICONTAINER=1;
	static public  final int OT_IFILE     =2;
	static public  final int OT_IFILTER   =3;
	static public  final int OT_IVIEWER   =4;

	/**
	 * m_Object and m_ObjType are only assigned together, in setActiveObject(o, type), which forces
	 * OT_UNKNOWN whenever o is null.
	 */
	private IConfigurable m_Object=null;
	private int			  m_ObjType=OT_UNKNOWN;

	/**
	 * Both collaborators are optional; every use null-checks them first.
	 */
	private YVNavigator		m_VNavigator=null;
	private YMainFrame		m_MainFrame=null;
	/**
	 * Holds the last file selected in the visualization, open or save dialogs, not a directory.
	 */
	private File			m_LastPath=null;
	

	//Singleton Access constructor
    private     YGlobalNavigationDirector()
	{
	};
	/**
	 * The instance is created on the first call, and that same object is returned on every later
	 * call.
	 */
	static YGlobalNavigationDirector exemplar()
	{
		if(m_Exemplar == null)
		{
			m_Exemplar=new  YGlobalNavigationDirector();
		}
		return m_Exemplar;
	}

	
	void setVNavigator(YVNavigator VNav)
	{
		m_VNavigator=VNav;
	};
	
	void setMainFrame(YMainFrame MF)
	{
		m_MainFrame=MF;
	};


	/**
	 * Derives the kind from the object's interfaces and then stores both, which also refreshes
	 * menus and toolbars.
	 */
	void setActiveObject(IConfigurable o)
	{
		//Try to determine the object type
		setActiveObject(o,getObjectType(o));
	};
	
	/**
	 * Only interfaces declared directly by the runtime class are inspected, not those of its
	 * superclasses or superinterfaces. The first declared interface whose name matches decides the
	 * result; a class declared as implementing IFileSource and IDataViewer, in that order, gives
	 * OT_IFILE.
	 */
	int getObjectType(IConfigurable o)
	{
		if (o == null)
		    return OT_UNKNOWN;
		Class[] theInterfaces=o.getClass().getInterfaces();
		for(int i=0;i<theInterfaces.length;i++)
		{
			String str=theInterfaces[i].getName();
			if(str.equals("YARB.Interfaces.IVisualContainer"))
				return OT_ICONTAINER;
			if(str.equals("YARB.Interfaces.IFileSource"))
				return OT_IFILE;
			if(str.equals("YARB.Interfaces.IDataFilter"))
				return OT_IFILTER;
			if(str.equals("YARB.Interfaces.IDataViewer"))
				return OT_IVIEWER;
		}
		return OT_UNKNOWN;
	}

	/**
	 * A null object always yields OT_UNKNOWN whatever nObjType says. The menu and toolbar refresh
	 * runs afterwards so the main frame reads the new selection.
	 */
	void setActiveObject(IConfigurable o,int nObjType)
	{
		m_Object=o;
		if(o==null)
			m_ObjType=OT_UNKNOWN;
		else
			m_ObjType=nObjType;
		UpdateAllMenusToolbars();
	};
	
	IConfigurable getActiveObject()
	{
		return m_Object;
	}
	
	int getActiveObjectType()
	{
		return m_ObjType;
	}

	/**
	 * Rebuilds the tree, then passes the still-active object to setVisibleObject; the overload
	 * below passes a chosen object instead.
	 */
	void UpdateAllViews()
	{
		if(m_VNavigator!=null)
		{
			m_VNavigator.PopulateTree();
			m_VNavigator.setVisibleObject(m_Object);
		}
	}

	void UpdateAllViews(IConfigurable o)
	{
		if(m_VNavigator!=null)
		{
			m_VNavigator.PopulateTree();
			m_VNavigator.setVisibleObject(o);
		}
	}


	/**
	 * Called on every selection change through setActiveObject.
	 */
	void UpdateAllMenusToolbars()
	{
		if(m_MainFrame!=null)
		{
			m_MainFrame.updateMenu();
			m_MainFrame.updateToolbar();
		}
	}

	//
	//Navigation methodes
	//
	boolean canAddNewContainer()
	{
		// Always true, so the warning branch in addNewContainer is never taken.
		return true;
	}
	
	boolean addNewContainer()
	{
		if(!canAddNewContainer())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't create a new container for the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		//Action
		YVisualizationManager man=YVisualizationManager.exemplar();
		// The new container is shown in the tree but is not made the active object.
		IConfigurable o=man.createContainer(null);
		if(o==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Error creating container.","YARB Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		UpdateAllViews(o);
		return true;
	}

	
	/**
	 * Any classified selection qualifies, a container included; the owning container is resolved
	 * from it later.
	 */
	boolean canAddNewFileSource()
	{
		if(m_ObjType==OT_UNKNOWN)
			return false;
		return true;
	}

	boolean addNewFileSource()
	{
		if(!canAddNewFileSource())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't create a new file source for the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		YVisualizationManager man=YVisualizationManager.exemplar();
		String[][] classes=man.getAvailableFileSources();

		//Which container to manipulate
		IVisualContainer cont;
		// Resolves the selected item to the container that this command will change; when none is
		// found the command stops before showing the chooser.
		cont=man.getContainerByObject(m_Object);

		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		//Choose one class
		YClassChooser dlg=new YClassChooser(m_MainFrame,"Please choose a new file source",true);
		dlg.setInterface("YARB.Interfaces.IFileSource");
		dlg.setClasses(classes);
		dlg.show();
		String fs=dlg.getSelectedClass();
		// A cancelled chooser returns true: nothing changed, but it is not treated as an error.
		if(fs==null)
			return true;

		IFileSource o=man.createFileSource(fs);
		if(o==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Error creating file source.","YARB Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The file source goes through a setter, the same call doDelete uses with null to remove
		// it.
		cont.setFileSource(o);
		UpdateAllViews(o);
		return true;
	}

	
	boolean canAddNewDataFilter()
	{
		if(m_ObjType==OT_UNKNOWN)
			return false;
		return true;
	}

	boolean addNewDataFilter()
	{
		if(!canAddNewDataFilter())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't create a new data filter for the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		YVisualizationManager man=YVisualizationManager.exemplar();
		String[][] classes=man.getAvailableDataFilter();

		//Which container to manipulate
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);
		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		//Choose one class
		YClassChooser dlg=new YClassChooser(m_MainFrame,"Please choose a new data filter",true);
		dlg.setInterface("YARB.Interfaces.IDataFilter");
		dlg.setClasses(classes);
		dlg.show();
		String fs=dlg.getSelectedClass();
		if(fs==null)
			return true;

		IDataFilter o=man.createDataFilter(fs);
		if(o==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Error creating data filter.","YARB Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Filters are added to the container's list rather than set, which is why doDelete and the
		// move methods search that list.
		cont.addDataFilter(o);
		UpdateAllViews(o);
		return true;
	}
	
	
	boolean canAddNewDataView()
	{
		if(m_ObjType==OT_UNKNOWN)
			return false;
		return true;
	}

	boolean addNewDataView()
	{
		if(!canAddNewDataView())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't create a new data view for the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		YVisualizationManager man=YVisualizationManager.exemplar();
		String[][] classes=man.getAvailableDataViewer();

		//Which container to manipulate
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);

		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		//Choose one class
		YClassChooser dlg=new YClassChooser(m_MainFrame,"Please choose a new data viewer",true);
		dlg.setInterface("YARB.Interfaces.IDataViewer");
		dlg.setClasses(classes);
		dlg.show();
		String fs=dlg.getSelectedClass();
		if(fs==null)
			return true;

		IDataViewer o=man.createDataViewer(fs);
		if(o==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Error creating data view.","YARB Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// The viewer goes through a setter, the same call doDelete uses with null to remove it.
		cont.setDataView(o);
		UpdateAllViews(o);
		return true;
	}

	boolean canDelete()
	{
		if(m_ObjType==OT_UNKNOWN)
			return false;
		return true;
	}

	/**
	 * The removal depends on the selected kind; afterwards the selection is cleared and the tree
	 * is rebuilt with the container passed to setVisibleObject.
	 */
	boolean doDelete()
	{
		if(!canDelete())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't delete selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		//Which container to manipulate
		YVisualizationManager man=YVisualizationManager.exemplar();
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);
		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		//
		//Action
		//
		switch(m_ObjType)
		{
			case OT_ICONTAINER:
			{
				// Containers are matched by reference identity and removed by index through the
				// manager.
				for(int i=0;i<man.getNumbVContainers();i++)
				{
					if(man.getVContainer(i)==m_Object)
						man.deleteContainer(i);
				}
				break;
			}
			case OT_IFILE:
			{
				cont.setFileSource(null);
				break;
			}
			case OT_IFILTER:
			{
				// The filter is found by reference identity in the container's list and removed by
				// its index.
				for(int i=0;i<cont.numbOfDataFilter();i++)
				{
					if(cont.getDataFilter(i)==m_Object)
						cont.deleteDataFilter(i);
				}
				break;
			}
			case OT_IVIEWER:
			{
				cont.setDataView(null);
				break;
			}
		}
		// Clearing the selection sets m_ObjType to OT_UNKNOWN, so the item-specific canX tests
		// return false until something new is selected.
		setActiveObject(null);
		UpdateAllViews(cont);
		
		return true;
	}


	/**
	 * Only data filters have an order that can be changed.
	 */
	boolean canMove()
	{
		if(m_ObjType!=OT_IFILTER)
			return false;
		return true;
	}

	boolean doMoveUp()
	{
		if(!canMove())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't move selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		//Which container to manipulate
		YVisualizationManager man=YVisualizationManager.exemplar();
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);
		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		int pos;
		boolean bFound=false;

		// Finds the index of the selected filter by reference.
		for(pos=0;pos<cont.numbOfDataFilter();pos++)
		{
			if(cont.getDataFilter(pos)==m_Object)
			{
				bFound=true;
				break;
			}
		}
		if(!bFound)
			return false;
		// The first filter cannot move up; this returns false without a message.
		if(pos==0)
			return false;
		// These two calls act as a move when setDataFilter inserts at the index and shifts later
		// entries. For [A,B,C] with B at 1, inserting at 0 gives [B,A,B,C], and deleting index 2
		// leaves [B,A,C].
		cont.setDataFilter(pos-1,(IDataFilter)m_Object);
		cont.deleteDataFilter(pos+1);
		// m_Object still refers to the moved filter, so the refresh keeps it visible.
		UpdateAllViews();
		return true;
	}

	
	boolean doMoveDown()
	{
		if(!canMove())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't move selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		//Which container to manipulate
		YVisualizationManager man=YVisualizationManager.exemplar();
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);
		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		int pos;
		boolean bFound=false;

		for(pos=0;pos<cont.numbOfDataFilter();pos++)
		{
			if(cont.getDataFilter(pos)==m_Object)
			{
				bFound=true;
				break;
			}
		}
		if(!bFound)
			return false;
		// The last filter cannot move down; this returns false without a message.
		if(pos==cont.numbOfDataFilter()-1)
			return false;
		// Deleting first shifts later entries left before reinserting. For [A,B,C] with B at 1,
		// deleting gives [A,C] and inserting at 2 gives [A,C,B].
		cont.deleteDataFilter(pos);
		cont.setDataFilter(pos+1,(IDataFilter)m_Object);
		UpdateAllViews();
		return true;
	}


	/**
	 * The object itself also decides, through IsConfigurable.
	 */
	boolean canConfigure()
	{
		if(m_ObjType==OT_UNKNOWN || m_Object==null)
			return false;
		else
			return m_Object.IsConfigurable();
	}

	boolean doConfigure()
	{
		if(!canConfigure())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't configure the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// A false result from the object's own dialog is reported as a configuration error.
		if(!m_Object.ShowConfigurationDialog(m_MainFrame))
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Error during configuration of the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		UpdateAllViews(m_Object);
		return true;
	}


	/**
	 * This test also gates doRedoCurrentVisualization.
	 */
	boolean canCreateNewVisualization()
	{
		if(m_ObjType==OT_UNKNOWN || m_Object==null)
			return false;
		return true;
	}
	
	void setWaitCursor()
	{
		if(m_MainFrame!=null)
			m_MainFrame.setWaitCursor();
	}
	
	void deleteWaitCursor()
	{
		if(m_MainFrame!=null)
			m_MainFrame.deleteWaitCursor();
	}

	/**
	 * A false return means the run never started: the test failed, no container was found, or the
	 * file dialog was cancelled.
	 */
	boolean doCreateNewVisualization()
	{
		if(!canCreateNewVisualization())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't create a new visualization from the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		YVisualizationManager man=YVisualizationManager.exemplar();

		//Which container to manipulate
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);
		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}
		//Choose a file
		JFileChooser fc=new JFileChooser();
		// m_LastPath holds the last chosen file, not a directory. JFileChooser then opens in
		// that file's parent, or in its default directory while the value is null.
		fc.setCurrentDirectory(m_LastPath);
		String[] img={"jpg","jpeg","gif"};
		// These filters are added alongside the chooser's default accept-all filter.
		fc.addChoosableFileFilter(new GenericFileFilter("Just images (*.jpg, *.jpeg, *.gif)",img));
		String[] res={"res"};
		fc.addChoosableFileFilter(new GenericFileFilter("SNNS Result files (*.res)",res));
		String[] pat={"pat"};
		fc.addChoosableFileFilter(new GenericFileFilter("SNNS Pattern files (*.pat)",pat));
		int returnVal = fc.showOpenDialog(m_MainFrame);
		if(returnVal == JFileChooser.APPROVE_OPTION) 
		{
			File file = fc.getSelectedFile();
			// The path is stored on the container before processing, so doRedoCurrentVisualization
			// later reuses it.
			cont.setFile(file.getPath());
			m_LastPath=file;
		}
		else
			return false;
		// The wait cursor is set only after the file dialog closes.
		setWaitCursor();
			//Action
		boolean bReturn=true;
		// When DataProcessingError is thrown, bReturn keeps its initial true, so only the
		// critical-error dialog appears, not the second one.
		try
		{
		bReturn=cont.DoVisualization(m_MainFrame);
	 } catch(IDataProvider.DataProcessingError e)
		{
			 JOptionPane.showMessageDialog(m_MainFrame,"There occured a critical error while pipline processing.\n\nERROR: "+e.getMessage(),"YARB Pipeline Error",JOptionPane.ERROR_MESSAGE);
	 }
		if(!bReturn)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"There occured an error while pipline processing.\n\nPlease check the console output for further explanation.\n\n(NOTE: The displayed data may be corrupt!)","YARB Pipeline Error",JOptionPane.ERROR_MESSAGE);
		}

		// The cursor is restored in both outcomes, and the method returns true even after a
		// pipeline error.
		deleteWaitCursor();
		return true;
	}
	
	
	/**
	 * Runs the same pipeline as doCreateNewVisualization without asking for a file, using whatever
	 * file the container already holds.
	 */
	boolean doRedoCurrentVisualization()
	{
		if(!canCreateNewVisualization())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't create a new visualization from the selected item.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		YVisualizationManager man=YVisualizationManager.exemplar();

		//Which container to manipulate
		IVisualContainer cont;
		cont=man.getContainerByObject(m_Object);
		if(cont==null)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		setWaitCursor();
			//Action
		boolean bReturn=true;
		try
		{
		bReturn=cont.DoVisualization(m_MainFrame);
	 } catch(IDataProvider.DataProcessingError e)
		{
			 JOptionPane.showMessageDialog(m_MainFrame,"There occured a critical error while pipline processing.\n\nERROR: "+e.getMessage(),"YARB Pipeline Error",JOptionPane.ERROR_MESSAGE);
	 }
		if(!bReturn)
		{
			JOptionPane.showMessageDialog(m_MainFrame,"There occured an error while pipline processing.\n\nPlease check the console output for further explanation.\n\n(NOTE: The displayed data may be corrupt!)","YARB Pipeline Error",JOptionPane.ERROR_MESSAGE);
		}

		deleteWaitCursor();
		return true;
	}


	boolean canOpenConfiguration()
	{
		return true;
	}
	
	/**
	 * The reader is opened first, then a fresh container is created and loaded. A failure at any
	 * step restores the cursor and returns false; cancelling the dialog returns false with no
	 * message.
	 */
	boolean doOpenConfiguration()
	{
		if(!canOpenConfiguration())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't open configration now.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		YVisualizationManager man=YVisualizationManager.exemplar();

		//Choose a file
		JFileChooser fc=new JFileChooser();
		fc.setCurrentDirectory(m_LastPath);
		String[] xml={"xml"};
		fc.addChoosableFileFilter(new GenericFileFilter("YARB XML Configuration files  (*.xml)",xml));
		int returnVal = fc.showOpenDialog(m_MainFrame);
		if(returnVal == JFileChooser.APPROVE_OPTION) 
		{
			File file = fc.getSelectedFile();
			m_LastPath=file;
			setWaitCursor();
			//Action
			YXMLConfigurationReader Reader=new YXMLConfigurationReader();
			//Open the file
			try
			{
				Reader.Open(file.getPath());
			} catch(ICfgFileRead.ECfgFileReadError e)
			{
				JOptionPane.showMessageDialog(m_MainFrame,"Error opening configuration file.\n\nERROR:"+e.toString(),"YARB File Error",JOptionPane.ERROR_MESSAGE);
				deleteWaitCursor();
				return false;
		}
			// A loaded configuration always goes into a new container; existing containers are
			// left unchanged.
			IConfigurable o=man.createContainer(null);
			if(o==null)
			{
				JOptionPane.showMessageDialog(m_MainFrame,"Error creating container.","YARB Error",JOptionPane.ERROR_MESSAGE);
				deleteWaitCursor();
				return false;
			}
			try
			{
				o.LoadConfiguration(Reader.getReader());
			} catch(IConfigurationReader.ECfgReaderError e)
			{
				// Removes the container at the last index, the position this code expects the
				// just-created container to occupy, so a failed load leaves no empty container
				// behind.
				man.deleteContainer(man.getNumbVContainers()-1);
				JOptionPane.showMessageDialog(m_MainFrame,"Error reading configuration file.\n\nERROR:"+e.toString(),"YARB File Error",JOptionPane.ERROR_MESSAGE);
				deleteWaitCursor();
				return false;
		}
			Reader.Close();
			UpdateAllViews(o);
			deleteWaitCursor();
			return true;
		}
		return false;
	}


	boolean canSaveConfiguration()
	{
		if(m_ObjType==OT_UNKNOWN || m_Object==null)
			return false;
		return true;
	}

	/**
	 * The whole owning container is saved, even when a source, filter or viewer is selected.
	 */
	boolean doSaveConfiguration()
	{

		if(!canSaveConfiguration())
		{
			JOptionPane.showMessageDialog(m_MainFrame,"Can't save configration for the current component.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
			return false;
		}

		YVisualizationManager man=YVisualizationManager.exemplar();

		//Choose a file
		JFileChooser fc=new JFileChooser();
		fc.setCurrentDirectory(m_LastPath);
		String[] xml={"xml"};
		fc.addChoosableFileFilter(new GenericFileFilter("YARB XML Configuration files  (*.xml)",xml));
		int returnVal = fc.showSaveDialog(m_MainFrame);
		if(returnVal == JFileChooser.APPROVE_OPTION) 
		{
			File file = fc.getSelectedFile();
			// m_LastPath is updated before the container lookup, so it changes even when that
			// lookup then fails.
			m_LastPath=file;
			IVisualContainer cont;
			cont=man.getContainerByObject(m_Object);
			// This lookup runs only after the file has been chosen, so a missing container is
			// reported after the dialog.
			if(cont==null)
			{
				JOptionPane.showMessageDialog(m_MainFrame,"Couldn't find configuration for selected iten.","YARB application logic warning",JOptionPane.WARNING_MESSAGE);
				return false;
			}
			setWaitCursor();
			//Action
			YXMLConfigurationWriter Writer=new YXMLConfigurationWriter();
			//Open the file
			Writer.Open(file.getPath());
			// Writing and closing are checked separately; either failure restores the cursor and
			// returns false.
			try
			{
				cont.SaveConfiguration(Writer.getWriter());
			}
			catch(IConfigurationWriter.ECfgWriterError e)
			{
				JOptionPane.showMessageDialog(m_MainFrame,"Error reading configuration file.\n\nERROR:"+e.toString(),"YARB File Error",JOptionPane.ERROR_MESSAGE);
				deleteWaitCursor();
				return false;
			}
			try
			{
				Writer.Close();
			} catch(ICfgFileWrite.ECfgFileWriteError e)
			{
				JOptionPane.showMessageDialog(m_MainFrame,"Error writing configuration file.\n\nERROR:"+e.toString(),"YARB File Error",JOptionPane.ERROR_MESSAGE);
				deleteWaitCursor();
				return false;
			}
			deleteWaitCursor();
			return true;
		}
		return false;
	}

	/**
	 * A file chooser filter that matches a file's lowercase extension exactly against the given
	 * list, so the lists passed in are lowercase.
	 */
	private static class GenericFileFilter extends javax.swing.filechooser.FileFilter
    {
		String m_strTitle;
		String[] m_strExtensions;

		GenericFileFilter(String strTitle,String[] strExtensions)
		{
			m_strTitle=strTitle;
			m_strExtensions=strExtensions;
		}

		/**
		 * Returns the text after the last dot, lowercased. It returns null when there is no dot,
		 * the dot is the first character, or the dot is the last one; "Photo.JPG" gives "jpg",
		 * ".pat" gives null.
		 */
		public String getExtension(File f)
		{
			String ext = null;
			String s = f.getName();
			int i = s.lastIndexOf('.');

			if (i > 0 &&  i < s.length() - 1)
				ext = s.substring(i+1).toLowerCase();
			return ext;
		}

		/**
		 * Directories always pass so the user can navigate. A null extension list or a file
		 * without an extension is rejected.
		 */
		public boolean accept(File f)
		{
			if (f.isDirectory())
			{
				return true;
			}

			String extension=getExtension(f);
			if(m_strExtensions!=null && extension!=null)
			{
				for(int i=0;i<m_strExtensions.length;i++)
				{
					if(extension.equals(m_strExtensions[i]))
						return true;
				}
			}
			else
				return false;
			return false;
		}

		/**
		 * Used by the chooser as the label of this filter.
		 */
		public String getDescription()
		{
			return m_strTitle;
		}
	}

}
//ENDE: Klasse
