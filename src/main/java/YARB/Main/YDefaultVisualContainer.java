/*
 * Holds one visualization pipeline: a file source, an ordered list of data filters and a viewer,
 * plus a display name and a data file name. DoVisualization links them so the viewer reads from
 * the last filter, each filter from the one before it and the first filter from the file source,
 * then asks the viewer to display. SaveConfiguration writes the whole pipeline as nested nodes
 * with each part's class name, and LoadConfiguration rebuilds it by loading those classes
 * reflectively and letting each part read its own settings in the same order.
 */
package YARB.Main;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IFileSource;
import YARB.Interfaces.IMainFrame;
import YARB.Interfaces.IVisualContainer;

import java.util.ArrayList;

import javax.swing.JFrame;

public class YDefaultVisualContainer implements IVisualContainer
{
    /**
     * Filters in pipeline order; index 0 is fed directly by the file source.
     */
    protected ArrayList m_Filter = new ArrayList();
    protected IFileSource m_File;
    protected IDataViewer m_Viewer;
    /**
     * Data file name; handed to both the source and the viewer at visualization time, and saved as
     * "none" when null.
     */
    protected String m_strFile;

    private String m_strName;

    public void setFileSource(IFileSource FS)
    {
        m_File = FS;
    }
    public void setDataView(IDataViewer DV)
    {
        m_Viewer = DV;
    }
    public int numbOfDataFilter()
    {
        return m_Filter.size();
    }
    public void setDataFilter(int nPos,IDataFilter DF)
    {
        // Inserts at nPos and shifts later filters up rather than replacing one; nPos must be
        // between 0 and the current size, as ArrayList.add requires.
        m_Filter.add(nPos,DF);
    }
    public void addDataFilter(IDataFilter DF)
    {
        m_Filter.add(DF);
    }
    public void deleteDataFilter(int nPos)
    {
        // Removing shifts later filters down, so any index held elsewhere moves by one.
        m_Filter.remove(nPos);
    }

    //запис и считчаване на конфигурацията
    public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError
    {
        if(Cfg == null)
            return false;

        Cfg.CreateNode("YARBConfiguration");

        Cfg.addTitle(getName());

        // The filter count is written before the filter nodes so loading knows how many DataFilter
        // nodes to read.
        Cfg.addInt(m_Filter.size());
        if(m_strFile != null)
            Cfg.addFile(m_strFile);
        else
            Cfg.addFile("none");

        Cfg.CreateNode("FileSources");
        if(m_File!=null)
        {
            // The class name stored here is what LoadConfiguration later passes to Class.forName,
            // so it must be the full name that the part's toString starts with.
            Cfg.addClass(cutClassName(m_File.toString()));
            m_File.SaveConfiguration(Cfg);
        }
        else
            Cfg.addClass("_none_");
        Cfg.CloseNode("FileSources");

        //ОПАСНО: Още вложен възел трябва!
        for(int i=0;i<m_Filter.size();i++)
        {
            Cfg.CreateNode("DataFilter");
            IDataFilter df = (IDataFilter)m_Filter.get(i);
            Cfg.addClass(cutClassName(df.toString()));
            df.SaveConfiguration(Cfg);
            Cfg.CloseNode("DataFilter");
        }

        Cfg.CreateNode("DataViewer");
        if(m_Viewer!=null)
        {
            Cfg.addClass(cutClassName(m_Viewer.toString()));
            m_Viewer.SaveConfiguration(Cfg);
        }
        else
            Cfg.addClass("_none_");
        Cfg.CloseNode("DataViewer");

        Cfg.CloseNode("YARBConfiguration");

        return true;
    }

    //ПРОБЛЕМ.
    //при получаване на тек връща шартулка от вида имя@адрес
    //Имса под адреса е вроден, а не от популевателя
    //Тази функция премахва шартулката и връща само имя
    private String cutClassName(String className)
    {
        // Object.toString yields the class name, an '@' and a hex hash code; for a value like
        // "a.B@1f" this returns "a.B", and a string with no '@' comes back unchanged.
        int i = className.lastIndexOf('@');
        if(i == -1)
            return className;

        return className.substring(0,i);
    }

    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
    {
        if(Cfg == null)
            return false;

        Cfg.OpenNode("YARBConfiguration");
        setName(Cfg.getTitle());

        int nFilters = Cfg.getInt();
        m_strFile = Cfg.getFile();
        // "none" is the marker SaveConfiguration writes for a missing file name and is turned back
        // into null here.
        if(m_strFile.equals("none"))
            m_strFile = null;

        Cfg.OpenNode("FileSources");
        String className = Cfg.GetClass();
        if(!className.equals("_none_"))
        {
            //класът се зарежда по име и се проверява, че реализира нужния интерфейс
            IFileSource fs = (IFileSource)createClassFromNameAndCheckInterface(className,"YARB.Interfaces.IFileSource");
            setFileSource(fs);
            // Each part is registered before it reads its own settings, and settings are read in
            // the order they were saved.
            fs.LoadConfiguration(Cfg);
        }

        // Filters are recreated in saved order and appended, so they keep their saved positions
        // when the list starts empty.
        for(int i=0;i<nFilters;i++)
        {
            Cfg.OpenNode("DataFilter");
            className = Cfg.GetClass();
            IDataFilter df = (IDataFilter)createClassFromNameAndCheckInterface(className,"YARB.Interfaces.IDataFilter");
            addDataFilter(df);
            df.LoadConfiguration(Cfg);
        }

        Cfg.OpenNode("DataViewer");
        className = Cfg.GetClass();
        if(!className.equals("_none_"))
        {
            IDataViewer dv = (IDataViewer)createClassFromNameAndCheckInterface(className,"YARB.Interfaces.IDataViewer");
            setDataView(dv);
            dv.LoadConfiguration(Cfg);
        }

        return true;
    }

    private Object createClassFromNameAndCheckInterface(String className,String interfaceName) throws IConfigurationReader.ECfgReaderError
    {
        try
        {
          Class classDefinition = Class.forName(className);

          // getInterfaces lists only the interfaces the class declares itself, so the required
          // interface must appear in the class's own implements clause; newInstance then needs an
          // accessible no-argument constructor.
          Class[] theInterfaces = classDefinition.getInterfaces();
          for (int i = 0; i < theInterfaces.length; i++)
          {
              String str = theInterfaces[i].getName();
              if(str.equals(interfaceName))
              {
                    Object instance = classDefinition.newInstance();
                    return instance;
              }
          }
          System.out.println(new StringBuffer("Error: Loaded class ")
                                    .append(className)
                                    .append(" didn't implement required")
                                    .append(interfaceName).toString());
          // Every failure path, including a class that lacks the interface, is printed and
          // rethrown as a reader error, so loading stops at the first class that cannot be
          // created.
          throw new IConfigurationReader.ECfgReaderError(new StringBuffer("Error: Loaded class ")
                                                            .append(className)
                                                            .append(" didn't implement required interface")
                                                            .append(interfaceName)
                                                            .toString());
        } catch (InstantiationException e)
        {
            System.out.println(e);
            throw new IConfigurationReader.ECfgReaderError(new StringBuffer("Error creating class ")
                                                            .append(className).append(".\nERROR: ")
                                                            .append(e.toString()).toString());
        } catch (IllegalAccessException e)
        {
            System.out.println(e);
            throw new IConfigurationReader.ECfgReaderError(new StringBuffer("Error creating class ")
                                                            .append(className).append(".\nERROR: ")
                                                            .append(e.toString()).toString());
        } catch (ClassNotFoundException e)
        {
            System.out.println(e);
            throw new IConfigurationReader.ECfgReaderError(new StringBuffer("Error creating class ")
                                                            .append(className).append(".\nERROR: ")
                                                            .append(e.toString()).toString());
        }
    }

    public boolean IsConfigurable()
    {
        return true;
    }
    public boolean ShowConfigurationDialog(JFrame ParentFrame)
    {
        //при оправяне ползва стандартен диалогов прозорец, то-сет само смена на име
        YStandardNameChooser dlg = new YStandardNameChooser(ParentFrame, "YARB Configuration Properties", true,getName());
        // The name is read back after show returns and replaces the current one.
        dlg.show();
        setName(dlg.getName());

        return true;
    }

    public boolean DoVisualization(IMainFrame ParentFrame) throws IDataProvider.DataProcessingError
    {
        if(m_File == null)
            return false;
        // The file name is given to the source before the viewer check, so a missing viewer still
        // leaves the source configured.
        m_File.setFileName(m_strFile);
        //След това на всички визуализиращи обекти указваме
        //как да подготвят паметта си
        if(m_Viewer == null)
            return false;
        m_Viewer.setFileName(m_strFile);
        if(m_Filter.size()>0)
        {
            // With filters F0, F1 and F2, the viewer reads F2, F2 reads F1, F1 reads F0 and F0
            // reads the file source.
            int i = m_Filter.size()-1;
            m_Viewer.setDataSource((IDataFilter)m_Filter.get(i));

            //всеки филтър получава данните от предишния, а първият - от файловия източник
            for(;i>0;i--)
                ((IDataFilter)m_Filter.get(i))
                    .setPreviousProvider((IDataFilter)m_Filter.get(i-1));
            ((IDataFilter)m_Filter.get(0))
                    .setPreviousProvider(m_File);
        }else
        {
            // Without filters the viewer reads the file source directly.
            m_Viewer.setDataSource(m_File);
        }
        m_Viewer.setCaption(getName());
        // The result of the viewer's display call becomes this method's result.
        return m_Viewer.DoVisualize(ParentFrame);
    }

    public void setFile(String strFile)
    {
        m_strFile = strFile;
    }
    public void setName(String strName)
    {
        m_strName = strName;
    }
    public String getName()
    {
        return m_strName;
    }
    public IFileSource getFileSource()
    {
        return m_File;
    }
    public IDataViewer getDataView()
    {
        return m_Viewer;
    }
    public IDataFilter getDataFilter(int nPos)
    {
        return (IDataFilter)m_Filter.get(nPos);
    }
}
