/*
 * Keeps one shared list of visual containers and three tables of loadable file source, filter and
 * viewer classes, each row holding a class name, a short name and a description. The create
 * methods load a class by name through reflection and accept it only if it directly declares the
 * expected interface. They name it from a running counter plus the short name found in its table;
 * only containers are kept in the list. ReadConfigurationFromXML replaces the three tables from
 * DynamicClasses.xml on the classpath. WriteConfigurationToXML writes the tables back in the
 * sequence of nodes, classes, titles, counts and strings that the reader consumes.
 * getContainerByObject maps a container or any of its parts back to the container by identity.
 */
package YARB.Main;

import YARB.Interfaces.ICfgFileRead;
import YARB.Interfaces.ICfgFileWrite;
import YARB.Interfaces.IConfigurable;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IFileSource;
import YARB.Interfaces.IVisualContainer;
import YARB.XML.YXMLConfigurationReader;
import YARB.XML.YXMLConfigurationWriter;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

public
class YVisualizationManager
{
	/**
	 * The single instance is created on the first call to exemplar.
	 */
	private static YVisualizationManager m_Exemplar = null;
	/**
	 * Containers are numbered by their own counter, while file sources, filters and viewers share
	 * the object counter. Example: creating a filter and then a viewer gives "Filter 1 (...)" and
	 * then "Viewer 2 (...)".
	 */
	private static int m_nContainerCount;
	private static int m_nObjectCount;
	/**
	 * Holds IVisualContainer instances in creation order; their positions are the indices used by
	 * getVContainer and deleteContainer.
	 */
	private ArrayList  m_VC;                       // the visualisation containers
	private
	YVisualizationManager()
	{
		m_VC = new ArrayList();
		m_nContainerCount = 0;
		m_nObjectCount    = 0;
	}
	public static YVisualizationManager
		exemplar()
	{
		if (m_Exemplar == null)
			m_Exemplar = new YVisualizationManager();
		return m_Exemplar;
	}

	//// Access methods for visualisation containers.

	private   String[][] m_AvailableContainer =
	{
		{"YARB.Main.YDefaultVisualContainer", 
		 "Default",
		 "Default container"}
	};

	public
	int getNumbVContainers()
	{
		return m_VC.size();
	}
	public
	IVisualContainer getVContainer(int nPos)
	{
		// A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
		return (IVisualContainer)m_VC.get(nPos);
	}
	private
	Object createClassFromNameAndCheckInterface(String className, String interfaceName)
	{
		try
		{
			Class classDefinition = Class.forName(className);
			// getInterfaces lists only the interfaces the class itself declares, so a class that
			// inherits the interface from a superclass is rejected with a printed message.
			Class[] theInterfaces = classDefinition.getInterfaces();
			for (int i = 0; i < theInterfaces.length; i++) 
			{
				String name = theInterfaces[i].getName();
				if (name.equals(interfaceName))
				{
					// newInstance needs an accessible no-argument constructor; instantiation,
					// access and lookup failures are printed and give null.
					Object instance = classDefinition.newInstance();
					return instance;
				}
			}
			
			System.out.println("Error: Loaded class " + className + " didn't implement " + interfaceName);
			return null;
		}
		catch(InstantiationException e){System.out.println(e);}
		catch(IllegalAccessException e){System.out.println(e);}
		catch(ClassNotFoundException e){System.out.println(e);}
		return null;
	}

	private
	String searchShortNameFromClassName(String className, String[][] entries)
	{
		// Returns the short name of the last row whose class name matches, or an empty string if
		// none does; rows with fewer than two entries are skipped.
		String shortName = "";
		for (int i = 0; i < entries.length; i++)
		{
			if (entries[i].length >= 2)
			{
				if (className.equals(entries[i][0]))
				{
					shortName = entries[i][1];
				}
			}
		}
		return shortName;
	}

	public
	String[][] getAvailableContainers()
	{
		// The table array itself is returned, so changes made by the caller change the manager's
		// table.
		return m_AvailableContainer;
	}
	public
	IVisualContainer createContainer(String className)
	{
		// A null class name picks the first table row.
		if (className == null)
		className = m_AvailableContainer[0][0];
		IVisualContainer vc = (IVisualContainer)createClassFromNameAndCheckInterface(className,
																					 "YARB.Interfaces.IVisualContainer");
		if (vc != null)
		{
			// Only a successfully created container is listed and numbered. Counters are never
			// reused, so after three creations and a delete the next one is "Config 4".
			m_VC.add(vc);
			vc.setName("Config " + (++m_nContainerCount));
		}	
		return vc;
	}

	public
	void deleteContainer(int nPos)
	{
		// Later containers shift down one position; the container counter is unchanged.
		m_VC.remove(nPos);
	}

	//// Access methods for data file sources
	private String[][] m_AvailableFileSources = 
	{
		{"YARB.FileSources.YFSSNNSPatternFiles",
		 "SNNS PAT",
		 "File source for SNNS pattern files." },
		{"YARB.FileSources.YFSSNNSResultFiles",
		 "SNNS RES",
		 "File source for SNNS result files." },
		{"YARB.FileSources.YFSImageViewer",
		 "Images",
		 "File source for internal picture viewer." },
		{"YARB.FileSources.YFSDummy",
		 "Dummy",
		 "Dummy file source (for test only.)" }
	};


	public
	String[][] getAvailableFileSources()
	{
		return m_AvailableFileSources;
	}
	public
	IFileSource createFileSource(String className)
	{
		if (className == null)
			className = m_AvailableFileSources[0][0];
		IFileSource fs = (IFileSource)createClassFromNameAndCheckInterface(className,
																		   "YARB.Interfaces.IFileSource");
		if (fs != null)
		{
			// The file source is not added to any list; the caller has to attach it to a
			// container.
			fs.setName("File " + (++m_nObjectCount) + " (" + searchShortNameFromClassName(className,m_AvailableFileSources) + ")");
		}	
		return fs;
	}

	//// Access methods for data filters

	private String[][] m_AvailableDataFilter =
	{
		{"YARB.Filter.YDFOne2One",
		 "1:1",
		 "1:1 data filter. Does nothing."},
		{"YARB.Filter.YDFWTA",
		 "WTA",
		 "The Winner takes it all."},
		{"YARB.Filter.YDFAverage",
		 "Avaerage Filter",
		 "Computes the average for each pattern."},
		{"YARB.Filter.YDFArithmetic",
		 "Arith",
		 "Does some arithmetic operations (+,-,*,/,^n)"},
		{"YARB.Filter.YDFVector",
		 "Vector",
		 "Converts R-Phi pairs into X-Y coordinates."},
		{"YARB.Filter.YDFPatternConcatenation",
		 "PatConc",
		 "Concatenates the different pattern to a single one."}
	};

	public
	String[][] getAvailableDataFilter()
	{
		return m_AvailableDataFilter;
	}
	public
	IDataFilter createDataFilter(String className)
	{
		if (className == null)
			className = m_AvailableDataFilter[0][0];
		IDataFilter df = (IDataFilter)createClassFromNameAndCheckInterface(className,
																		   "YARB.Interfaces.IDataFilter");
		if (df != null)
		{
			// The counter advances only on success, so a failed load does not use up a number.
			df.setName("Filter " + (++m_nObjectCount) + " (" + searchShortNameFromClassName(className,m_AvailableDataFilter) + ")");
		}	
		return df;
	}

	/// Access methods for the viewers.

	private String[][] m_AvailableDataViewer =
	{
		{"YARB.Viewer.StdViewer.YDVPlainText",
		 "Plain text",
		 "Plain text viewer."},
		{"YARB.Viewer.StdViewer.YDVLineChart",
		 "Line Chart",
		 "Shows a line chart diagram."},
		{"YARB.Viewer.StdViewer.YDVBarChart",
		 "Bar Chart",
		 "Shows a bar chart diagram."},
		{"YARB.Viewer.StdViewer.YDVPieChart",
		 "PieChart",
		 "PieChart"},
		{"YARB.Viewer.SpecialViewer.YDVAgent",
		 "Agent",
		 "Agent"},
		{"YARB.Viewer.SpecialViewer.YDVImage",
		 "Image Viewer",
		 "Image viewer"},
		{"YARB.Viewer.SpecialViewer.YDVImageex",
		 "Extended Image Viewer",
		 "Image viewer for Jdk 1.2.2 and above"}
	};

	public
	String[][] getAvailableDataViewer()
	{
		return m_AvailableDataViewer;
	}
	public
	IDataViewer createDataViewer(String className)
	{
		if (className == null)
			className = m_AvailableDataViewer[0][0];
		IDataViewer dv = (IDataViewer)createClassFromNameAndCheckInterface(className,
																		   "YARB.Interfaces.IDataViewer");
		if (dv != null)
		{
			// Like file sources and filters, the viewer is returned without being stored here.
			dv.setName("Viewer " + (++m_nObjectCount) + " (" + searchShortNameFromClassName(className,m_AvailableDataViewer) + ")");
		}
		return dv;
	}

	public
	IVisualContainer getContainerByObject(IConfigurable o)
	{
		// The container itself is checked first, then its file source, its viewer and its filters,
		// and the first container that matches wins. A null argument matches the first container
		// whose source or viewer is null.
		for (int i = 0; i < m_VC.size(); i++)
		{
			IVisualContainer cont = (IVisualContainer)m_VC.get(i);
			if (cont == o)
				return cont;
			if (cont.getFileSource() == o)
				return cont;
			if (cont.getDataView() == o)
				return cont;
			for (int k = 0; k < cont.numbOfDataFilter(); k++)
			{
				if (cont.getDataFilter(k) == o)
					return cont;
			}
		}
		return null;
	}

	public
	boolean ReadConfigurationFromXML()
	{
		String[][] fileSources;
		String[][] dataFilters;
		String[][] dataViewers;
		YXMLConfigurationReader Reader = new
		YXMLConfigurationReader();

		try
		{
			String         text;
			// If the resource is missing, url is null; the NullPointerException from the next line
			// is caught below and gives false.
			URL url =
				getClass().getResource("/YARB/Configuration/DynamicClasses.xml");						
			// Passing through URI decodes escapes such as %20, so a file system path goes to the
			// reader.
			text    = URI.create(url.toString()).getPath();
				
			Reader.Open(text);
			IConfigurationReader Cfg = Reader.getReader();
			Cfg.OpenNode("YARBConfiguration");
			text = Cfg.getTitle();
			Cfg.OpenNode("FileSources");
	
			// The class and title values are read only to step past what the writer puts before
			// each count.
			text = Cfg.GetClass();
			text = Cfg.getTitle();
			int count = Cfg.getInt();
			// Each row starts with an info string, then a substring count that must be 3, then the
			// three strings in table column order.
			fileSources = new String[count][3];
			for (int i = 0; i < fileSources.length; i++)
			{
				text    = Cfg.getString(); // Gets the infotext
				int subCount = Cfg.getInt();
				if (subCount != 3)
					
				{
					System.out.println("Error reading YARB configuration file: Number of Substrings should be 3!");
					return false;
				}
				for (int k = 0; k < subCount; k++)
				{
					fileSources[i][k] = Cfg.getString();
				}
			}

			Cfg.OpenNode("DataFilter");
			text = Cfg.GetClass();
			text = Cfg.getTitle();
			count = Cfg.getInt();
			dataFilters = new String[count][3];
			for (int i = 0; i < dataFilters.length; i++)
			{
				text    = Cfg.getString(); // Gets the infotext
				int subCount = Cfg.getInt();
				if (subCount != 3)
				{
					System.out.println("Error reading YARB configuration file: Number of Substrings should be 3!");
					return false;
				}
				for (int k = 0; k < subCount; k++)
				{
					dataFilters[i][k] = Cfg.getString();
				}
			}

			Cfg.OpenNode("DataViewer");
			text = Cfg.GetClass();
			text = Cfg.getTitle();
			count = Cfg.getInt();
			dataViewers = new String[count][3];
			for (int i = 0; i < dataViewers.length; i++)
			{
				text    = Cfg.getString(); // Gets the infotext
				int subCount = Cfg.getInt();
				if (subCount != 3)
				{
					System.out.println("Error reading YARB configuration file: Number of Substrings should be 3!");
					return false;
				}
				for (int k = 0; k < subCount; k++)
				{
					dataViewers[i][k] = Cfg.getString();
				}
			}

			Reader.Close();
		}
		catch (ICfgFileRead.ECfgFileReadError    e)
		{
			System.out.println("Error reading YARB configuration file.\n\nERROR:"+e.toString());
			return false;
		}
		catch (IConfigurationReader.ECfgReaderError e)
		{
			System.out.println("Error reading YARB configuration file.\n\nERROR:"+e.toString());
			return false;
		}
		catch (NullPointerException e)
		{
			System.out.println("Error reading YARB configuration file.\n\nERROR:"+e.toString());
			return false;
		}
		// The tables are replaced only after all three sections were read, so a failure part way
		// through leaves the previous tables unchanged.
		m_AvailableFileSources = fileSources;
		m_AvailableDataFilter = dataFilters;
		m_AvailableDataViewer  = dataViewers;
		return true;
	}

	/** Saves all availables classes to the XML file DynamicClasses.xml
		@return true when successful. */
	public
	boolean WriteConfigurationToXML()
	{
		YXMLConfigurationWriter Writer = new YXMLConfigurationWriter();

		try
		{
			String         path;
			String[][]     entries;
			URL url =
				getClass().getResource("/YARB/Configuration/DynamicClasses.xml");						
			path    = URI.create(url.toString()).getPath();
									// The same decoded classpath path as in
									// ReadConfigurationFromXML is opened for writing, so a read
									// after this write sees these tables.
									Writer.Open(path);
			IConfigurationWriter Cfg = Writer.getWriter();
			Cfg.CreateNode("YARBConfiguration");
			Cfg.addTitle("YARB dynamic class loader configuration file.");
			Cfg.CreateNode("FileSources");
				// The "_none_" class and the title fill the slots that the reader consumes with
				// GetClass and getTitle before the count.
				Cfg.addClass("_none_");
				Cfg.addTitle("The following integer contains the number of loadable file sources:");
				entries = getAvailableFileSources();
				Cfg.addInt(entries.length);
				for (int i = 0; i < entries.length; i++)
				{
					Cfg.addString("This integer contains the number of the following strings. Should always be 3. (Full class qualifier, Short description, Description");
					// The row length is written as the substring count; the reader rejects any row
					// whose count is not 3.
					Cfg.addInt(entries[i].length);
					for (int k = 0; k < entries[i].length; k++)
					{
						Cfg.addString(entries[i][k]);
					}
				}
			Cfg.CloseNode("FileSources");
			Cfg.CreateNode("DataFilter");
				Cfg.addClass("_none_");
				Cfg.addTitle("The following integer contains the number of loadable data filter:");
				entries = getAvailableDataFilter();
				Cfg.addInt(entries.length);
				for (int i = 0; i < entries.length; i++)
				{
					Cfg.addString("This integer contains the number of the following strings. Should always be 3. (Full class qualifier, Short description, Description");
					Cfg.addInt(entries[i].length);
					for (int k = 0; k < entries[i].length; k++)
					{
						Cfg.addString(entries[i][k]);
					}
				}
			Cfg.CloseNode("DataFilter");
			Cfg.CreateNode("DataViewer");
				Cfg.addClass("_none_");
				Cfg.addTitle("The following integer contains the number of loadable data viewer:");
				entries = getAvailableDataViewer();
				Cfg.addInt(entries.length);
				for (int i = 0; i < entries.length; i++)
				{
					Cfg.addString("This integer contains the number of the following strings. Should always be 3. (Full class qualifier, Short description, Description");
					Cfg.addInt(entries[i].length);
					for (int k = 0; k < entries[i].length; k++)
					{
						Cfg.addString(entries[i][k]);
					}
				}
			Cfg.CloseNode("DataViewer");

			// The root node is closed last, after all three sections, so the sections are nested
			// inside it.
			Cfg.CloseNode("YARBConfiguration");

			Writer.Close();
			return true;
		}
		catch (ICfgFileWrite.ECfgFileWriteError    e)
		{
			System.out.println("Error writing YARB configuration file.\n\nERROR:"+e.toString());
			return false;
		}
		catch (IConfigurationWriter.ECfgWriterError e)
		{
			System.out.println("Error writing YARB configuration file.\n\nERROR:"+e.toString());
			return false;
		}
		catch (NullPointerException e)
		{
			System.out.println("Error reading YARB configuration file.\n\nERROR:"+e.toString());
			return false;
		}
	}
}
