package YARB.Interfaces;

//интерфейс, който обобщава абстракцията за съхранение всички частите на дадена визуализация
//IConfigurable, тъй като също може да се записва
public interface IVisualContainer extends IConfigurable
{
    //указва текущия изходен файлов източник
    public void setFileSource(IFileSource FS);
    public IFileSource getFileSource();
    //указва текущия изходен зрителен обект (този в които се зарежда данните след обработката)
    public void setDataView(IDataViewer DV);
    public IDataViewer getDataView();
    //задава спряма на дадена позиция (по индекс) текущия обработващ или не данни филтър
    public int numbOfDataFilter();
    /**
     * In YDefaultVisualContainer this inserts at the index and shifts later filters up; it does
     * not replace the filter there.
     */
    public void setDataFilter(int nIndex,IDataFilter DF);
    //е само е за удобс тво. Позициона може чрез този функция да се сложи и на край
    public void addDataFilter(IDataFilter DF);
    //Просто изтрива даден обработващ данни филтър
    public void deleteDataFilter(int nIndex);
    //Връща даден обработващ данни филтър
    public IDataFilter getDataFilter(int nIndex);

    //задава името на файла
    //така FileSource не се налага да държи името на файла
    public void setFile(String FileName);

    //зарежда всичкото добро в паметта, ако има проблем - изключение или false
    public boolean DoVisualization(IMainFrame ParentFrame) throws IDataProvider.DataProcessingError;
}
