package YARB.Interfaces;

//същото като IDataProvider плюс специализираната функция
public interface IFileSource extends IDataProvider
{
    //нарочено е, че е public, а не protected,
    //тъй като графичния мениджър не може
    //да включи елемента да не е в сила интерфейса
    public void setFileName(String FileName);
    //указва кое файлово име да подготви
}
