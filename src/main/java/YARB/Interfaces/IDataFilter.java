package YARB.Interfaces;

//същото като IDataProvider плюс специализираната функция
public interface IDataFilter extends IDataProvider
{
    //нарочено е, че е public, а не protected,
    //тъй като графичния мениджър не може
    //да включи елемента да не е в сила интерфейса
    public void setPreviousProvider(IDataProvider DP);
    //задава предишия в списъка елемент
}
