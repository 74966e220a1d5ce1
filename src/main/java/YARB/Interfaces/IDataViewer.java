package YARB.Interfaces;

public interface IDataViewer extends IConfigurable
{
    //заражда като включва необходимите GUI елементи, за да покаже данните
    public boolean DoVisualize(IMainFrame ParentFrame) throws IDataProvider.DataProcessingError;

    /**
     * Set from the container's name before each visualization.
     */
    public void setCaption(String strCap);
    //указва визуализиращия обект и файлово източши
    //освен това GUI визуализиращия елемент трябва да указва премахване на паметта
    public void setDataSource(IDataProvider DP);
    /**
     * YDefaultVisualContainer calls setFileName and setDataSource before DoVisualize.
     */
    public void setFileName(String strFileName);
}
