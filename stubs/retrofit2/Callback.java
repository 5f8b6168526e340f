// Stand-in for retrofit2.Callback: receives the outcome of an enqueued Call.
package retrofit2;

public interface Callback<T> {
  void onResponse(Call<T> call, Response<T> response);

  void onFailure(Call<T> call, Throwable t);
}
