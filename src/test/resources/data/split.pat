SNNS pattern definition file V3.2
generated at Mon Apr 25 15:58:23 1994


No. of patterns : 2
No. of input units : 3
No. of output units : 1

# Input pattern 1:
1 2
6
# Output pattern 1:
1
# Input pattern 2:
-3 0
3
# Output pattern 2:
0
